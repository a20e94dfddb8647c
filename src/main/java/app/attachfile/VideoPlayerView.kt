/*
 * Inflates a layout that holds a PlayerView, attaches the given ExoPlayer to it, and optionally
 * fixes its aspect ratio through ConstraintLayout. It then embeds the view in Compose, clipped to
 * the composable's bounds.
 */
package app.attachfile

import android.view.LayoutInflater
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.widget.ConstraintLayout
import attachment.FixedDimensionRation as FixedDimensionRatio
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import com.quasavik.androidapp.R

@Composable
fun VideoPlayerView(
    ratio: FixedDimensionRatio?,
    exoPlayer: ExoPlayer,
    onLayoutReady: () -> Unit,
    modifier: Modifier
) {
    // factory builds the view once, while update runs after creation and on later recomposition,
    // so onLayoutReady may fire more than once.
    AndroidView(
        factory = { context ->
            val view = LayoutInflater.from(context)
                .inflate(R.layout.video_player_full, null, false)
            val playerView = view.findViewById(R.id.videoView) as PlayerView
            playerView.player = exoPlayer
            if (ratio != null) {
                val layoutParams = playerView.layoutParams as ConstraintLayout.LayoutParams
                val width = ratio.newWidth
                val height = ratio.newHeight
                // The smaller side always comes first. For example, newWidth 1080 and newHeight
                // 1920 give "1080:1920", and 1920 by 1080 also gives "1080:1920".
                layoutParams.dimensionRatio =
                    if (width < height) {
                        "$width:$height"
                    } else {
                        "$height:$width"
                    }
                // The layout params are assigned back so the new ratio takes effect in layout.
                playerView.layoutParams = layoutParams
            }
            return@AndroidView view
        },
        update = { onLayoutReady() },
        modifier = modifier.clipToBounds()
    )
}
