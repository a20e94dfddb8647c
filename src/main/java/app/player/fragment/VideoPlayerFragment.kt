/*
 * Hosts the video player screen. It reads the stream URLs from its arguments, attaches the
 * activity-scoped player to its view, starts playback at a saved position and clears the playing
 * video when released.
 */
package app.player.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.fragment.ScreenConfig
import attachment.Urls
import com.quasavik.androidapp.databinding.VideoPlayerBinding
import com.quasavik.androidapp.ui.viewModels.VideoPlayerViewModel

class VideoPlayerFragment: BaseFragment<VideoPlayerBinding>() {

    /**
     * Resolved on first use; a missing "videoUrl" argument, or one that is not Urls, throws.
     */
    val urls: Urls by lazy {
        arguments?.getSerializable("videoUrl") as? Urls
            ?: throw Exception("no urls")
    }

    /**
     * The player lives in the activity's view model rather than one owned by this fragment.
     */
    private val viewModel: VideoPlayerViewModel by activityViewModels()

    override fun bindingFactory(): (LayoutInflater, ViewGroup?, Boolean) -> VideoPlayerBinding =
        VideoPlayerBinding::inflate

    override fun uiConfig() = ScreenConfig(
        isFullScreen = false,
        isToolbarVisible = false,
        isToolbarLocked = false
    )

    override fun setupPlayer() {

            requireBinding().toolbar.setContent {
                PlayerControlsContent(this@VideoPlayerFragment)
            }
            requireBinding().videoView.player = viewModel.exoPlayer
            viewModel.playVideo(urls, null)
            viewModel.exoPlayer.play()
            (arguments)?.let {
                // getLong yields 0 when the key is absent, so playback then starts from the
                // beginning.
                viewModel.exoPlayer.seekTo(it.getLong("TimeToPlayFromTag"))
            }
            viewModel.exoPlayer.play()

    }

    override fun releasePlayer() {
        viewModel.clearPlayingVideo()
    }

}
