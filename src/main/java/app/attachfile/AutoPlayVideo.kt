/** An uploaded video in the attached-file view: plays once laid out, with play and sound buttons, and delete when [onDelete] is given. */
package app.attachfile

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.design.Dimensions as AppShapes
import attachment.AttachmentResponse
import com.quasavik.androidapp.R
import com.quasavik.androidapp.ui.viewModels.VideoPlayerViewModel
import exoplayer.AppExoPlayerData

/**
 * Starts playback through model.playVideo as soon as it composes. Once VideoPlayerView reports
 * layout through SetTrueAction, HidePlayIconEffect runs for the same urls. A tap on the play icon
 * runs StopPlaybackAction, and a tap elsewhere on the box calls onClick.
 */
@Composable
fun AutoPlayVideo(
    file: AttachmentResponse,
    model: VideoPlayerViewModel,
    onClick: () -> Unit,
    onDelete: (() -> Unit?)?,
    exoPlayer: AppExoPlayerData,
    modifier: Modifier = Modifier
) {
    // Set to true by SetTrueAction when the player view reports layout; it gates the second
    // effect.
    val isLayoutReady = remember { mutableStateOf(false) }
    val isPlayIconVisible = remember { mutableStateOf(true) }
    // Screen width in pixels, from the configuration's dp width and the current density; for
    // example, 360dp at density 3 gives 1080. fitToScreenWidth derives the player's ratio from it.
    val screenWidth = with(LocalDensity.current) { LocalConfiguration.current.screenWidthDp.dp.roundToPx() }
    // Keyed on file.urls: new urls restart playback, while recomposing with the same urls does
    // not.
    LaunchedEffect(file.urls) { model.playVideo(file.urls, null) }
    // Because this effect is called conditionally, it enters composition only once layout is
    // ready, and it is dropped if the flag turns false again.
    if (isLayoutReady.value) LaunchedEffect(file.urls) { HidePlayIconEffect(model, isPlayIconVisible) }

    Box(modifier.fillMaxWidth().clip(AppShapes.rounded).clickable(onClick = onClick)) {
        // The ratio is remembered per file, so a change of screenWidth alone does not recompute
        // it.
        VideoPlayerView(
            ratio = remember(file) { file.fitToScreenWidth(screenWidth) },
            exoPlayer = exoPlayer.exoPlayer,
            onLayoutReady = remember { SetTrueAction(isLayoutReady) },
            modifier = Modifier.fillMaxWidth()
        )
        if (isPlayIconVisible.value) {
            Image(
                painter = painterResource(R.drawable.ic_play),
                contentDescription = null,
                modifier = Modifier.align(Alignment.Center).clickable(onClick = remember { StopPlaybackAction(model, isPlayIconVisible) })
            )
        }
        SoundToggle(
            isSoundEnable = model.isSoundEnabled,
            onChangeSoundState = { model.toggleSound() },
            modifier = Modifier.align(Alignment.BottomStart).padding(8.dp),
            isClickable = remember { mutableStateOf(true) }
        )
        // The delete button shows only when onDelete is given, and the value onDelete returns is
        // ignored.
        if (onDelete != null) DeleteButton(modifier = Modifier.padding(8.dp).align(Alignment.TopEnd), onClick = { onDelete() })
    }
}
