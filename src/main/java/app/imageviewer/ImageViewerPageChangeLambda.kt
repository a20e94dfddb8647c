package app.imageviewer

import android.view.View

/**
 * Page change callback: hides [ImageViewer.overlayView] while the current position is
 * [ImageViewer.overlayHiddenPosition] and forwards the new position to [ImageViewer.onPageChange].
 */
internal class ImageViewerPageChangeLambda(
    private val imageViewer: ImageViewer,
) : Function1<Int, Unit> {

    override fun invoke(position: Int) {
        // The check reads imageViewer.currentPosition, not the position passed in.
        imageViewer.overlayView?.let { topLayout ->
            if (imageViewer.currentPosition == imageViewer.overlayHiddenPosition) {
                // INVISIBLE, not GONE, so the overlay keeps its space in the layout.
                topLayout.visibility = View.INVISIBLE
            } else {
                topLayout.visibility = View.VISIBLE
            }
        }
        // Called even when there is no overlay view.
        imageViewer.onPageChange?.invoke(position)
    }
}
