package app.attachfile

import androidx.compose.runtime.MutableState
import com.quasavik.androidapp.ui.viewModels.VideoPlayerViewModel

/**
 * Calls f() on the player, then sets isPlayingState to false.
 */
internal class StopPlaybackAction(private val viewModel: VideoPlayerViewModel, private val isPlayingState: MutableState<Boolean>) : () -> Unit{
    override fun invoke() {
        viewModel.exoPlayer.f()
        isPlayingState.value = false
    }
}
