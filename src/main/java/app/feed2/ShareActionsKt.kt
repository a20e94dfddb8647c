// LinkActionsKt's share helpers (a card's video sheet, a profile's link sheet, the system share), moved unchanged so the
// link helpers don't wait for the feed's view models.
package app.feed2

import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import androidx.activity.p_2
import androidx.fragment.app.activityViewModels
import analytics.AnalyticsEvent
import app.share.SocialNetworkType
import app.user.UserResponse
import basefragment.BaseFragment
import bottomsheet.ComposeBottomSheet
import bottomsheet.SheetItem
import com.quasavik.androidapp.ui.viewModels.ProfileViewModel
import com.quasavik.androidapp.ui.viewModels.RalteNixViewModel
import com.quasavik.androidapp.ui.viewModels.VideoPlayerViewModel
import com.quasavik.androidapp.ui.viewModels.configViewModel.ConfigViewModel
import com.quasavik.androidapp.utils.classes.broadcastReceiver.ShareReceiver
import membership5.CardData

/** The card's share sheet in the static form the response card's Share action calls (DiscoverUseCase.share). */
fun DiscoverUseCase.share(card: CardData, fragment: BaseFragment<*>) = fragment.launchFeedScreen(card)

/** The card settings sheet's share row (SheetContainer's onShareClick, OpenCommonPanelAction): the same share sheet. */
fun DiscoverUseCase.openCommonPanel(card: CardData, fragment: BaseFragment<*>) = fragment.launchFeedScreen(card)

/**
 * Builds the video card sheet for one card from the activity's view models and shows it, so the
 * sheet's likes, follows, stats and player are the same ones the rest of the activity uses.
 */
fun BaseFragment<*>.launchFeedScreen(data : CardData){

    // These lazies resolve only at the .value reads below, and activityViewModels needs the
    // fragment to be attached to its activity at that point, or it throws.
    val profileViewModel = this.activityViewModels<ProfileViewModel>()
    val modelRalteNix = this.activityViewModels<RalteNixViewModel>()
    val videoModelPlayer = this.activityViewModels<VideoPlayerViewModel>()
    val configVM = this.activityViewModels<ConfigViewModel>()

    val userState = profileViewModel.value.profileState
    val stats = modelRalteNix.value.cardStatsUseCase
    val following = modelRalteNix.value.followingUseCase
    val nftState = modelRalteNix.value.ralbeRiaUseCase
    // The sheet gets the player held by the activity's VideoPlayerViewModel, not a new one.
    val exoPlayer = videoModelPlayer.value.exoPlayer
    val videoModel = videoModelPlayer.value
    val stateLike = modelRalteNix.value.likesUseCase
    val stateRemoteConfig = configVM.value.remoteConfigsUseCase.remoteData
    // The three actions all run against this fragment; only the text share also needs the card.
    val shareBitmap = ShareBitmapAction(this)
    val shareText = ShareTextAction(data,this)
    val copyText = CopyLinkAction(this)

    val actionFragment = SheetItem.VideoCardSheet(
        myProfileId = userState,
        isNftInRequestCardEnable = stateRemoteConfig,
        exoPlayer = exoPlayer,
        cardItem = data,
        cardStatsUseCase = stats,
        model = videoModel,
        cardFollowButtonsController = following,
        cardLikesController = stateLike,
        cardRalbeRiaController = nftState,
        shareText = shareText,
        copyLink = copyText,
        shareBitmap = shareBitmap
    )

    // Shows nothing if the sheet is already added or its state is saved.
    this.showDialogSafely(ComposeBottomSheet(actionFragment))
}

/**
 * Opens the system chooser with the profile URL as plain text; only for a verified user is a
 * chosen-target callback to ShareReceiver attached.
 */
fun BaseFragment<*>.shareUser(userResponse: UserResponse) {
    val pendingIntent = when(userResponse.verified) {
        true -> {
            val intent = Intent(requireContext(), ShareReceiver::class.java)
            // Request code 0 with FLAG_UPDATE_CURRENT means every call reuses one PendingIntent,
            // updated in place; Android 12 and later require an explicit mutability flag such as
            // FLAG_IMMUTABLE.
            PendingIntent.getBroadcast(
                requireContext(),
                0,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        }
        false -> null
    }

    val sendIntent = Intent()
    sendIntent.action = Intent.ACTION_SEND
    sendIntent.putExtra(
        Intent.EXTRA_TEXT,
        userResponse.userInfo.profileUrl
    )
    sendIntent.type = "text/plain"

    // A null title gives the chooser its default title; a null intentSender means no callback.
    startActivity(Intent.createChooser(sendIntent, null, pendingIntent?.intentSender))
}


/**
 * A verified user gets the link sheet (analytics: share sheet opened, profile), an unverified one
 * goes straight to the system share (analytics: profile screen opened, profile).
 */
fun BaseFragment<*>.handleUserAction(user: UserResponse){
    when(user.verified){
        true -> {
            postActionsToActivity(
                AnalyticsEvent.ClickEvent.ShareSheet.Opened(),
                AnalyticsEvent.ClickEvent.UserEvent.Profile(
                    isVerified = user.verified,
                    userId = user.userInfo.id
                )
            )
            val link = user.userInfo.profileUrl

            // For a network type with deeplink data, opens that app at the user's profile, or just
            // the app when the user has no nickname there; types without deeplink data do nothing.
            val tryOpenInsideApp: (SocialNetworkType) -> Unit = { type ->

                val nickname  = user.getSocialNetworkEntries().find { it.first == type }?.second?.nicknameOrNull
                p_2.j0("tryToOpenInsideApp type:$type , $nickname")

                type.deeplinkToAppData?.let {
                    try {
                        val i = Intent(
                            Intent.ACTION_VIEW,
                            when (nickname == null) {
                                true -> Uri.parse(it.deeplinkToOpenApp)
                                // The nickname is appended to the profile deeplink as is, with no
                                // separator added: prefix "p" and nickname "n" give "pn".
                                false -> Uri.parse(it.deeplinkToUserProfile + nickname)
                            }
                        )
                        // Pinning the package makes startActivity throw when that app is not
                        // installed, which sends control to the browser fallback.
                        i.setPackage(it.appPackageName)
                        startActivity(i)
                    } catch (e: Exception) {
                        val i = Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(it.browserUrl)
                        )
                        // This call is outside the try, so a failure here is not caught.
                        startActivity(i)
                    }
                }
            }

            // The copied URL is also the clipboard label.
            val copyLinkAction = { url: String ->
                this.copyTextToClipboard(
                    text = url,
                    label = url,
                    successText = "link copied successfully"
                )
            }
            val shareUserResponseAction = {
                shareUser(user)
            }
            val actionFragment = SheetItem.LinkSheet(
                link = link,
                shareUserResponse = shareUserResponseAction,
                tryToOpenInsideApp = tryOpenInsideApp,
                copyLinkAction = copyLinkAction
            )

            showDialogSafely(ComposeBottomSheet(actionFragment))
        }
        false -> {
            postActionsToActivity(
                AnalyticsEvent.ClickEvent.ProfileScreen.Opened(
                    userId = user.userInfo.id,
                    from = ProfileViewModel.profileScreenId
                ),
                AnalyticsEvent.ClickEvent.UserEvent.Profile(
                    isVerified = user.verified,
                    userId = user.userInfo.id
                )
            )
            // Unverified users skip the sheet, and the chooser gets no chosen-target callback.
            shareUser(user)
        }
    }
}
