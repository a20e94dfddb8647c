package app.membership

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.banners.BannerListResponse
import app.banners.BannersResponse
import app.banners.MembershipSubscription
import app.design.ColorPalette
import app.design.Dimensions
import app.image2.ImagePlaceholder
import app.model.BalanceResponse
import app.model.UserInfo
import app.model.response.PriceResponse
import app.result.NetworkResult
import app.share.SocialNetwork
import app.share.SocialNetworkType
import app.ui.icons.IconImage
import app.ui.singletons.showSingleState
import app.user.UserResponse
import com.quasavik.androidapp.R

// The profile header's parts (app.content2.ProfileContent) in the form it calls them.

/** The header's avatar: [profileAvatar] round in the middle (a tap opens it); the own profile gets the upload button. */
@Composable
fun Avatar(profileAvatar: State<String>, onAvatarClick: () -> Unit, onUploadAvatarClick: () -> Unit, isOwnProfile: Boolean, modifier: Modifier = Modifier) {
    Box(modifier.fillMaxWidth()) {
        app.image2.Avatar(
            profileAvatar.value, ImagePlaceholder.AvatarPlaceholder(),
            Modifier.align(Alignment.Center).size(96.dp).clip(CircleShape).clickable { onAvatarClick() }
        )
        if (isOwnProfile) IconImage.drawIcon(
            R.drawable.ic_plus_in_round,
            modifier = Modifier.align(Alignment.Center).padding(start = 72.dp, top = 72.dp).clickable { onUploadAvatarClick() }
        )
    }
}

/** The header's social links and its action button (edit profile, or message the user): [SocialLinksSection]. */
@Composable
fun Actions(
    userProfile: UserResponse,
    modifier: Modifier,
    sendMessageModifier: Modifier,
    onOpenEditSocialNetworksClick: (Pair<SocialNetworkType, SocialNetwork?>) -> Unit,
    onEditProfileClick: () -> Unit,
    onSeeNoSocialsClick: () -> Unit,
    onSendMessageClick: () -> Unit,
) = SocialLinksSection(
    user = userProfile, modifier = modifier, buttonModifier = sendMessageModifier, onSocialIconClick = onOpenEditSocialNetworksClick,
    onEditProfileClick = onEditProfileClick, onShowNoSocialsBottomSheet = onSeeNoSocialsClick, onSendMessageClick = onSendMessageClick
)

/** The own profile's balance and tEGO wallet cards: [WalletBalanceRow], loading until the balance comes. */
@Composable
fun WalletBalanceCard(
    modifier: Modifier,
    onOpenClick: () -> Unit,
    onOpenTegoWalletClick: () -> Unit,
    balanceLoad: State<NetworkResult<BalanceResponse>?>,
    userProfile: UserResponse,
) = WalletBalanceRow(onOpenClick, onOpenTegoWalletClick, loadingWhileNull(balanceLoad), userProfile, modifier)

/** The own creator profile's membership statistics: [StatisticsContentWrapper], [onViewAllClick] opens the tiers. */
@Composable
fun MembershipScreen(membershipsStatsLiveData: State<NetworkResult<BannerListResponse>?>, onViewAllClick: () -> Unit, modifier: Modifier) =
    StatisticsContentWrapper(loadingWhileNull(membershipsStatsLiveData), onViewAllClick, modifier)

@Composable
private fun <T> loadingWhileNull(state: State<NetworkResult<T>?>): State<NetworkResult<T>> =
    remember(state) { derivedStateOf { state.value ?: NetworkResult.Loading() } }

/** StatisticsContentWrapper's state display: [onContent] with the statistics once loaded. */
@Composable
fun <T> SingleState(state: State<NetworkResult<T>>, modifier: Modifier, onContent: @Composable (T) -> Unit) =
    Column(modifier) { state.showSingleState(showOnSuccess = onContent) }

fun BannerListResponse.tiersCount() = tiersCount

/** The statistics' values over their labels ([StatsScreen]), one group per statistic ([id]). */
@Composable
internal fun BannerListResponseList(state: State<NetworkResult<BannerListResponse>>, id: (BannerListResponse) -> String, modifier: Modifier) =
    key((state.value as? NetworkResult.Success)?.data?.let(id)) { StatsScreen(state, ::membershipStatsText, modifier) }

/** Another user's memberships as the profile shows them (ProfileViewModel's memberships of the user). */
typealias TierData = State<NetworkResult<List<BannersResponse>>?>

/** The creator's tiers as the profile shows them: [MembershipContent]'s card (nothing without tiers); [openAllTiers] opens them. */
@Composable
fun TierContent(data: TierData, openAllTiers: () -> Unit, modifier: Modifier) =
    MembershipContent(modifier, openAllTiers)((data.value as? NetworkResult.Success)?.data.orEmpty())

/** One of the membership card's perks: its icon over its text. */
@Composable
fun MembershipBenefit(@DrawableRes iconRes: Int, text: String, modifier: Modifier = Modifier) =
    Column(modifier, horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(8.dp)) {
        IconImage.drawIcon(iconRes)
        Text(text, color = ColorPalette.colorGray, fontSize = 12.sp, textAlign = TextAlign.Center)
    }

/** A membership's badge on the card: the viewer's subscription; [verified] while it is active. */
val BannersResponse.statusBadge get() = subscription()
val MembershipSubscription.verified get() = isActive()

/** The tiers' place while they load. */
@Composable
fun TierLoading(modifier: Modifier) =
    Box(modifier.fillMaxWidth().height(96.dp).background(ColorPalette.colorIndigo, Dimensions.spacing16))

// SocialLinksSection's reads of the user and the price.

/** Whether the profile is the viewer's own, which they edit ([UserResponse.isMe]). */
fun UserResponse.isEditable() = isMe
fun UserResponse.getLowestPrice() = lowestPrice
fun UserResponse.getUserInfo() = userInfo
/** Guess: the user's code is their id. */
fun UserInfo.getCode() = userId
fun PriceResponse.getAmountInt() = amountInt
/** The user's tEGO token balance. */
val UserResponse.tegoBalance get() = tokenBalance

/** The search box as the signed-out prompt (app.content2.showLoginButton) shows it, over [text]. */
@Composable
fun TextInputField(text: androidx.compose.runtime.MutableState<String>, enabled: Boolean, modifier: Modifier) =
    app.ui.SearchField(modifier, textState = text, enabled = enabled)
