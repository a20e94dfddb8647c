/*
 * Turns the profile-link share sheet into content that gets the hosting sheet at each call rather
 * than holding it, so every choice can dismiss whichever sheet draws it.
 */
package bottomsheet

import androidx.compose.runtime.Composable
import app.share.SocialNetworkType
import app.share2.ShareDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The profile-link share sheet's content (ShareDialog): each choice runs its action, then the sheet closes. */
class SheetPanelContent(
    private val link: String,
    private val onShareClick: () -> Unit,
    private val onOpenInAppClick: (SocialNetworkType) -> Unit,
    private val onCopyClick: (String) -> Unit,
) {
    /**
     * The host calls the instance like a function with itself as the argument.
     */
    @Composable
    operator fun invoke(sheet: BottomSheetDialogFragment) {
        // Social and copy choices dismiss inline because their callbacks take an argument; the
        // argument-free more choice goes through ActionThenDismiss.
        ShareDialog(
            link = link,
            onSocialNetworkClick = { onOpenInAppClick(it); sheet.dismiss() },
            onMoreClick = ActionThenDismiss(sheet, onShareClick),
            onCopyClick = { onCopyClick(it); sheet.dismiss() },
        )
    }
}
