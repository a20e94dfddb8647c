/*
 * Renders a card's attachment by branching on data.author: Video shows LoadedFileView wired to the
 * given video controller and ExoPlayer data, Image shows a cropped AsyncImage, and any other type
 * renders nothing. Both branches need data.price, and when it is null nothing is emitted. Taps and
 * player events are not handled here; they are mapped to CardAction values sent through
 * onCardAction.
 */
package app.cards

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import app.attachfile.LoadedFileView
import app.communication.CommunicationType
import app.image2.AsyncImage
import com.quasavik.androidapp.ui.viewModels.VideoPlayerViewModel
import exoplayer.AppExoPlayerData
import membership5.CardData

@Composable
internal fun AnswerAttachment(
    data: CardData,
    isCompact: Boolean = false,
    isRequestHideContent: State<Boolean>,
    videoController: VideoPlayerViewModel,
    exoPlayer: AppExoPlayerData,
    onCardAction: (CardAction) -> Unit,
    onPress: (() -> Unit)? = null,
    modifier: Modifier = Modifier,
) {
    when (data.author) {
        CommunicationType.Video -> data.price?.let {
            // Full-screen requests carry the position that LoadedFileView reports, and a link
            // click dismisses the card.
            LoadedFileView(
                attachment = it,
                controller = videoController,
                onFullScreenClick = { currentPosition -> onCardAction(CardAction.MediaAction.OpenVideoFullScreen(currentPosition)) },
                onClickLink = { onCardAction(CardAction.Dismiss) },
                null,
                null,
                isRequestHideContent = isRequestHideContent,
                exoPlayerModel = exoPlayer,
                isCompact,
                onPress = onPress,
                modifier = modifier,
            )
        }

        CommunicationType.Image ->
            data.price?.let {
                AsyncImage(
                    model = it.urls.imageUrl(),
                    contentScale = ContentScale.Crop,
                    modifier = Modifier.fillMaxSize().then(modifier),
                    imageModifier = Modifier.fillMaxSize().pointerInput(Unit) {
                        // A double tap calls onPress if one was given. A single tap sends
                        // CloseVideo only while content is not requested hidden and
                        // data.isSubscribeRequired is false.
                        detectTapGestures(
                            onDoubleTap = { onPress?.invoke() },
                            onTap = {
                                if (!isRequestHideContent.value && data.isSubscribeRequired.not()) {
                                    // isRequestHideContent is read through State when the tap
                                    // happens, so the check sees the current value even though the
                                    // Unit-keyed pointerInput block is not restarted on
                                    // recomposition.
                                    onCardAction(CardAction.MediaAction.CloseVideo)
                                }
                            },
                        )
                    },
                    isVisible = isRequestHideContent,
                )
            }

        else -> {}
    }
}
