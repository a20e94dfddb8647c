package app.feed2

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import android.util.Patterns
import androidx.activity.p_2
import androidx.core.net.toUri
import androidx.fragment.app.activityViewModels
import analytics.AnalyticsEvent
import app.bottomsheet.BottomSheetFragment
import app.bottomsheet.DialogFrame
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
import cu.k_2
import membership5.CardData

fun BaseFragment<*>.launchFeedScreen(data : CardData){

    val profileViewModel = this.activityViewModels<ProfileViewModel>()
    val modelRalteNix = this.activityViewModels<RalteNixViewModel>()
    val videoModelPlayer = this.activityViewModels<VideoPlayerViewModel>()
    val configVM = this.activityViewModels<ConfigViewModel>()

    // Reading .value creates or fetches the activity-scoped ViewModels right here, so this must
    // run while the fragment is attached.
    val userState = profileViewModel.value.profileState
    val stats = modelRalteNix.value.cardStatsUseCase
    val following = modelRalteNix.value.followingUseCase
    val nftState = modelRalteNix.value.ralbeRiaUseCase
    val exoPlayer = videoModelPlayer.value.exoPlayer
    val videoModel = videoModelPlayer.value
    val stateLike = modelRalteNix.value.likesUseCase
    val stateRemoteConfig = configVM.value.remoteConfigsUseCase.remoteData
    // These actions capture this fragment and the card, so the sheet works on the card it was
    // opened for.
    val shareBitmap = SaveAndShareBitmapAction(this)
    val shareText = ShareTextAction(data,this)
    val copyText = CopyTextAction(this)

    val actionFragment = SheetItem.VideoCardSheet(
        currentUser = userState,
        remoteConfig = stateRemoteConfig,
        exoPlayer = exoPlayer,
        items = data,
        cardStats = stats,
        videoPlayerModel = videoModel,
        cardFollowing = following,
        cardLikes = stateLike,
        cardNFT = nftState,
        shareText = shareText,
        copyText = copyText,
        shareBitmap = shareBitmap
    )

    this.showDialogSafely(ComposeBottomSheet(actionFragment))
}

fun BaseFragment<*>.openLink(link : String, confirmExternal : Boolean = true){
    // This hook runs before every branch, email included, and is skipped without error when no
    // main activity is available.
    getMainActivityOrNull()?.linkOpenHandler()?.onBeforeOpenLink()
    p_2.j0("openLinkInBrowser:$link")

        // Email addresses are checked first, so a bare address always opens the mail composer and
        // never the browser or the confirmation dialog.
        if (Patterns.EMAIL_ADDRESS.matcher(link).matches()) {
        sendEmail(link)
    } else if (!link.contains("service.example") && confirmExternal){
        // Links outside the own domain are confirmed in a dialog before opening
        val params = DialogFrame.OpenLinkDialogFrame(link) {startLinkIntent(link)}
        showBottomSheetSafely(BottomSheetFragment(params))
    }else{
        startLinkIntent(link)
    }
}

fun BaseFragment<*>.shareUser(userResponse: UserResponse) {
    // Only verified users get a callback: the chooser reports the picked target to ShareReceiver.
    // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across calls, and
    // FLAG_IMMUTABLE is required on Android 12 and later.
    val pendingIntent = when(userResponse.verified) {
        true -> {
            val intent = Intent(requireContext(), ShareReceiver::class.java)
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
        userResponse.userInfo.link
    )
    sendIntent.type = "text/plain"

    startActivity(Intent.createChooser(sendIntent, null, pendingIntent?.intentSender))
}


fun BaseFragment<*>.handleUserAction(user: UserResponse){
    // Verified users get the link sheet, where sharing is one option. Unverified users go straight
    // to the system share chooser.
    when(user.verified){
        true -> {
            postActionsToActivity(
                AnalyticsEvent.ClickEvent.ShareSheet.Opened(),
                AnalyticsEvent.ClickEvent.UserEvent.Profile(
                    isVerified = user.verified,
                    userId = user.userInfo.id
                )
            )
            val link = user.userInfo.link

            // The first social entry of this type supplies the nickname. setPackage pins the
            // intent to the native app, so if that app is missing startActivity throws and the
            // browser URL opens instead. Types without deeplinkToApp do nothing.
            val tryOpenInsideApp: (SocialNetworkType) -> Unit = { type ->

                val nickname  = user.socialNetworkEntries.find { it.first == type }?.second?.nickname
                p_2.j0("tryToOpenInsideApp type:$type , $nickname")

                type.deeplinkToApp?.let {
                    try {
                        val i = Intent(
                            Intent.ACTION_VIEW,
                            when (nickname == null) {
                                true -> Uri.parse(it.deeplinkToOpenApp)
                                false -> Uri.parse(it.deeplinkToUserProfile + nickname)
                            }
                        )
                        i.setPackage(it.appPackageName)
                        startActivity(i)
                    } catch (e: Exception) {
                        val i = Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(it.browserUrl)
                        )
                        startActivity(i)
                    }
                }
            }

            val copyLinkAction = { url: String ->
                this.copyTextToClipboard(
                    textToCopy = url,
                    clipboardString = url,
                    successfullyCopiedText = "link copied successfully"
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
            shareUser(user)
        }
    }
}

fun BaseFragment<*>.startLinkIntent(url: String) {
    try {
        // wa.me links keep their case, all others are lowercased
        val finalURL = k_2.j(url)
            .let { if (it.contains("wa.me")) it else it.lowercase() }
            .toUri()
        p_2.j0("startIntentForOpenLink:$finalURL")
        startActivity(Intent(Intent.ACTION_VIEW, finalURL))
    } catch (e: Exception) {
        p_2.j0("startIntentForOpenLink:$e")
        p_2.i0(e)
        mainActivity.showBanner(3)
    }
}
