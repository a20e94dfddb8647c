package bottomsheet

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.banners.BannersResponse
import app.subscription.TierSelectionScreen
import app.ui.postcompose.PostVisibility

/** The post-visibility sheet's content (TierSelectionScreen) over the creator's tiers the caller loaded; Apply closes it. */
@Composable
fun SheetListContent(
    visibility: PostVisibility?,
    tiers: List<*>,
    onApplyClick: (PostVisibility) -> Unit,
) {
    // Apply closes the sheet after handing on the choice, as the sheets that get their dialog do (SheetItemHandler).
    val view = LocalView.current
    TierSelectionScreen(visibility, tiers.filterIsInstance<BannersResponse>()) {
        onApplyClick(it)
        FragmentManager.findFragment<DialogFragment>(view).dismiss()
    }
}
