package bottomsheet

import androidx.compose.runtime.Composable
import app.banners.BannersResponse
import app.subscription.TierSelectionScreen
import app.ui.postcompose.PostVisibility

/** The post-visibility sheet's content (TierSelectionScreen) over the creator's tiers the caller loaded. */
@Composable
fun SheetListContent(
    visibility: PostVisibility?,
    tiers: List<*>,
    onApplyClick: (PostVisibility) -> Unit,
) {
    TierSelectionScreen(visibility, tiers.filterIsInstance<BannersResponse>(), onApplyClick)
}
