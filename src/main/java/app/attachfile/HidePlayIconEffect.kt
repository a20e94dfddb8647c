/*
 * Waits 250 milliseconds, then starts the view model's player and sets the play-icon flag to
 * false.
 */
package app.attachfile

import androidx.compose.runtime.MutableState
import com.quasavik.androidapp.ui.viewModels.VideoPlayerViewModel
import kotlinx.coroutines.delay

internal suspend fun HidePlayIconEffect(viewModel: VideoPlayerViewModel, isPlayingState: MutableState<Boolean>) {
    delay(250)
    viewModel.exoPlayer.play()
    isPlayingState.value = false
}
