package app.anchor

import androidx.compose.ui.Alignment

/** Where a tip's anchor lies relative to its card: edge 1 above, 2 below; alignment places the arrow. */
enum class AnchorPosition(val edge: Int, val alignment: Alignment.Horizontal) {
    TopStart(1, Alignment.Start),
    TopCenter(1, Alignment.CenterHorizontally),
    BottomStart(2, Alignment.Start),
    BottomCenter(2, Alignment.CenterHorizontally),
    BottomEnd(2, Alignment.End),
}
