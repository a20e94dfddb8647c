/*
 * Renders a user's profile screen as one vertical column whose sections depend on whether the
 * profile is the viewer's own, whether the user is verified, and the user's onboarding type.
 * ProfileContent owns no mutable state: it reads the passed UserResponse and State holders and
 * hands every interaction to caller-supplied lambdas, sometimes binding userProfile into them.
 * ProfilePlaceholder is a padded divider placed above and below the followers block. The section
 * order is fixed: task panel, avatar, actions, wallet, memberships or tiers, offers, followers,
 * about text, chips and the content header.
 */
package app.content2

import analytics.AnalyticsEvent
import androidx.activity.p_2
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.model.BalanceResponse
import app.category.Category
import app.chat.type.ChatType
import app.communication.CommunicationResponseV3
import app.banners.BannerListResponse
import app.banners.BannersResponse
import app.design.ColorPalette
import app.event.Event
import app.expandabletext.ExpandableTextV2WithClickableLinks
import app.firstsession.view.TaskPanel
import app.profile.FollowTab as ProfileFollowType
import app.follow.CardFollowButtonsController
import app.membership.Actions
import app.membership.Avatar
import app.membership.MembershipScreen
import app.membership.OffersList
import app.membership.ProfileFollowers
import app.membership.TierList
import app.membership.WalletBalanceCard
import app.membership.showChipRow
import app.membership.showHeader
import api.model.UserProfile
import app.result.NetworkResult
import app.onboarding.OnBoardingStateResponse
import app.share.SocialNetwork
import app.share.SocialNetworkType
import tasks.Task
import app.user.UserResponse
import onboarding.UserType

/**
 * Blue divider inset 16dp on each side; the caller's modifier comes first, so callers add their
 * own top padding before this inset.
 */
@Composable
fun ProfilePlaceholder(modifier: Modifier = Modifier) {
    Divider(
        modifier = modifier.padding(horizontal = 16.dp),
        color = ColorPalette.colorBlue
    )
}

/**
 * Draws the profile column from userProfile and the loaded State values, and sends each click back
 * through the callback parameters. isOwnProfile, userProfile.verified and
 * userProfile.creatorOrUserWay decide which sections appear. The outer modifier is applied only to
 * the offers list, and sendRequestsModifier only to the task panel.
 */
@Composable
fun ProfileContent(
    userProfile: UserResponse,
    isOwnProfile: Boolean,
    userAvatar: State<String>,

    onContentFilterClick: (ChatType) -> Unit,
    contentTypeState: State<ChatType>,

    //balance
    onBalanceClick: () -> Unit,
    onTegoWalletClick: () -> Unit,


    //send any request
    onSendMessageClick: (UserResponse) -> Unit,

    //avatar
    onAvatarClick: () -> Unit,

    //followers
    onFollowersOrFollowClick: (ProfileFollowType) -> Unit,
    onEditProfileClick: () -> Unit,


    onCategoryClick: (Category) -> Unit,
    onEventClick: (Event) -> Unit,
    onCreateNewSelfPostClick: () -> Unit,
    onEditGarmeBexClick: () -> Unit,

    onSendRequestClick: (UserResponse, CommunicationResponseV3) -> Unit,
    onUploadAvatarClick: () -> Unit,
    onOpenEditSocialNetworksClick: (SocialNetworkType?) -> Unit,
    onOpenSocialNetworkClick: (Pair<SocialNetworkType, SocialNetwork?>?) -> Unit,
    onShowNoSocialsBottomSheet: () -> Unit,

    modifier: Modifier = Modifier,

    sendRequestsModifier: Modifier = Modifier,
    onClickLink: (String) -> Unit,

    onLogAnalyticsEvents: (AnalyticsEvent) -> Unit,
    onViewAllOffers: () -> Unit,
    userCustomOffers: State<NetworkResult<List<CommunicationResponseV3>>>,
    followingController: CardFollowButtonsController,
    balanceLoad: State<NetworkResult<BalanceResponse>?>,
    sendMessageModifier: Modifier,
    openAllTiers: () -> Unit,
    openUserTiers: (UserProfile) -> Unit,
    tiersModifier: Modifier = Modifier,
    membershipsStatsLiveData: State<NetworkResult<BannerListResponse>?>,
    membershipsLiveData: State<NetworkResult<List<BannersResponse>>?>,
    firstSessionTasksProgressLoad: State<NetworkResult<OnBoardingStateResponse?>>,
    onFirstSessionTaskItemClick: (Task) -> Unit,
    onHideFirstSessionTasks: () -> Unit,
) {
    p_2.j0("ProfileFragmentContent ${userProfile.name} ${userProfile.isCreator}")
    // Children stack top to bottom in call order, so moving a call moves its section on screen.
    Column {
        // The panel needs a non-null user type, so it shows only on the viewer's own profile and
        // only once creatorOrUserWay is known; the null check makes the !! below safe.
        if (isOwnProfile && userProfile.creatorOrUserWay != null) {
            TaskPanel(
                userType = userProfile.creatorOrUserWay!!,
                onboardingData = firstSessionTasksProgressLoad,
                onTaskItemClick = onFirstSessionTaskItemClick,
                onCollapseClick = { onHideFirstSessionTasks() },
                modifier = sendRequestsModifier
                    .padding(top = 16.dp)
                    .padding(horizontal = 16.dp),
                userProfile = userProfile,
            )
        }

        // Top of the layout when no task panel is shown.
        Avatar(
            profileAvatar = userAvatar,
            onAvatarClick = { onAvatarClick() },
            onUploadAvatarClick = onUploadAvatarClick,
            isOwnProfile = isOwnProfile,
            modifier = Modifier.padding(top = 20.dp),
        )

        // Both the send-message click and the social-network click are adapted here so that the
        // children never need to know which profile they belong to.
        Actions(
            userProfile = userProfile,
            modifier = Modifier
                .padding(top = 20.dp)
                .padding(end = 16.dp),
            sendMessageModifier = sendMessageModifier,
            onOpenEditSocialNetworksClick = { socialNetwork: Pair<SocialNetworkType, SocialNetwork?> ->

                if (userProfile.verified) {
                    // For verified users a social chip opens the editor for that network type,
                    // keeping only the first element of the pair.
                    onOpenEditSocialNetworksClick(socialNetwork.first)
                } else {
                    // Unverified users get the whole pair forwarded, including a null
                    // SocialNetwork, so the caller can open the network itself.
                    onOpenSocialNetworkClick(socialNetwork)
                }
            },
            onEditProfileClick = onEditProfileClick,
            onSeeNoSocialsClick = onShowNoSocialsBottomSheet,
            onSendMessageClick = {
                onSendMessageClick(userProfile)
            },
        )


        // Depends only on verification, not on isOwnProfile, so a verified profile shows the
        // wallet card for any viewer.
        if (userProfile.verified) {
            WalletBalanceCard(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(top = 16.dp),
                onOpenClick = onBalanceClick,
                onOpenTegoWalletClick = onTegoWalletClick,
                balanceLoad = balanceLoad,
                userProfile = userProfile
            )
        }

        // The viewer's own profile shows the membership summary when its type is Creator or still
        // null. For example, own profile with Creator shows MembershipScreen, own profile with
        // another type shows neither block, and someone else's profile falls through to TierList.
        if (isOwnProfile && (userProfile.creatorOrUserWay == UserType.Creator || userProfile.creatorOrUserWay == null)) {
            MembershipScreen(
                membershipsStatsLiveData = membershipsStatsLiveData,
                onViewAllClick = openAllTiers,
                modifier = Modifier
                    .padding(top = 12.dp)
                    .padding(horizontal = 16.dp),
            )
        } else if (!isOwnProfile) {
            // Only shown when viewing another user, using the membership list loaded for that
            // user.
            TierList(
                data = membershipsLiveData,
                // Created again whenever userProfile changes
                openAllTiers = remember(userProfile) {
                    {
                        // Keyed on userProfile, so this opens tiers for the profile currently
                        // passed in.
                        openUserTiers(userProfile)
                    }
                },
                modifier = tiersModifier
                    .padding(top = 20.dp)
                    .padding(horizontal = 16.dp),
            )
        }

        // && binds tighter than ||, so this reads as (own and Creator) or not own. Unlike the
        // membership block, an own profile whose type is null gets no offers list.
        if (isOwnProfile && userProfile.creatorOrUserWay == UserType.Creator || !isOwnProfile) {
            // Values are captured again whenever userProfile changes
            val isVerified = remember(userProfile) { userProfile.verified }
            // communicationTypesAndData is the static list from the profile; the loaded list is
            // passed separately as userCustomOffers.
            val customOffers = remember(userProfile) { userProfile.communicationTypesAndData }
            // The click branches on userProfile.verified rather than isOwnProfile: verified opens
            // the cost editor and ignores the tapped item, and unverified sends a request for that
            // item on behalf of this profile.
            val onSelectUserOption = remember(userProfile) {
                { data: CommunicationResponseV3 ->
                    if (userProfile.verified) {
                        onEditGarmeBexClick()
                    } else {
                        onSendRequestClick(userProfile, data)
                    }
                }
            }
            val onCreateOfferClick = remember { { onEditGarmeBexClick() } }
            val onViewAllCustomOffersClick = remember { onViewAllOffers }
            val rememberedCustomOffers = remember { userCustomOffers }
            // showChatCost follows verification, matching the branch in onSelectUserOption.
            OffersList(
                showChatCost = isVerified,
                communicationsTypesAndDataList = customOffers,
                onOpenEditCost = onCreateOfferClick,
                onRequestTypeClick = onSelectUserOption,
                onViewAllOffers = onViewAllCustomOffersClick,
                userCustomOffers = rememberedCustomOffers,
                modifier = modifier.padding(top = 16.dp)
            )
        }

        // The divider above the followers block.
        ProfilePlaceholder(modifier = Modifier.padding(top = 20.dp))

        // Followers and following counts come from userProfile; each tap passes the chosen tab to
        // onFollowersOrFollowClick.
        ProfileFollowers(
            userProfile = userProfile,
            onFollowItemsClick = onFollowersOrFollowClick,
            followingController = remember { followingController },
            modifier = Modifier
                .padding(top = 16.dp)
                .padding(horizontal = 16.dp)
        )

        // The divider below the followers block, separating it from the about text.
        ProfilePlaceholder(modifier = Modifier.padding(top = 16.dp))

        // Skips null, empty and whitespace-only text, which also makes the !! on the next line
        // safe.
        if (userProfile.userInfo.about.isNullOrBlank().not()) {
            val paragraphText = userProfile.userInfo.about!!
            val spanColor = ColorPalette.textColor
            val fontSize = 14.sp
            // Collapsed to four lines until expanded; links in the text go to onClickLink.
            val maxLines = 4
            ExpandableTextV2WithClickableLinks(
                fontSize = fontSize,
                modifier = Modifier
                    .padding(top = 16.dp)
                    .padding(horizontal = 16.dp)
                    .align(Alignment.Start),
                text = paragraphText,
                color = spanColor,
                textAlign = TextAlign.Start,
                onClickLink = onClickLink,
                maxLines = maxLines,
            )
        }

        // Shows the row when either list has items, so a profile with events but no categories
        // still gets chips.
        if (userProfile.categoryList.isNotEmpty() || userProfile.events.isNotEmpty()) {
            showChipRow(
                data = userProfile.categoryList,
                events = userProfile.events,
                modifier = Modifier
                    .padding(top = 16.dp)
                    .align(Alignment.Start),
                onSelect = onCategoryClick,
                onClick = onEventClick
            )
        }

        // The content filter and new-post header appear only on the viewer's own profile.
        if (isOwnProfile) {
            showHeader(
                modifier = Modifier
                    .padding(top = 16.dp)
                    .padding(horizontal = 16.dp),
                onLogAnalyticsEvents = onLogAnalyticsEvents,
                onContentFilterClick = onContentFilterClick,
                contentTypeState = contentTypeState,
                onCreateNewSelfPostClick = onCreateNewSelfPostClick,
            )
        }
    }
}
