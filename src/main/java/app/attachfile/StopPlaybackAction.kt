package app.attachfile

import androidx.compose.runtime.MutableState
import com.quasavik.androidapp.ui.viewModels.VideoPlayerViewModel

/**
 * Starts the player, then sets isPlayingState to false (the play icon goes).
 */
internal class StopPlaybackAction(private val viewModel: VideoPlayerViewModel, private val isPlayingState: MutableState<Boolean>) : () -> Unit{
    override fun invoke() {
        viewModel.exoPlayer.play()
        isPlayingState.value = false
    }
}
