/*
 * Lays out a share screen with a card preview hosted as an Android view, a divider, an optional
 * link row and a row of share buttons. The preview area's height and the card's reported height
 * feed a LaunchedEffect. While the card is at least as tall as the area, that effect lowers the
 * card's scale in 0.05 steps and recentres the scroll. Each share button captures the hosted view
 * as a bitmap for onShareClick.
 */
package app.share.card

import android.graphics.Bitmap
import android.view.View
import androidx.activity.p_2
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.view.drawToBitmap
import membership5.CardData
import com.google.android.exoplayer2.ExoPlayer
import com.quasavik.androidapp.R
import com.quasavik.androidapp.ui.viewModels.VideoPlayerViewModel
import app.ui.components.ActionButton
import app.ui.components.LinkCopyCard as CopyLinkRow
import app.follow.CardFollowButtonsController
import kotlinx.coroutines.launch
import likes.LikeStateSource as CardLikesController
import app.ui.ralberia.CardRalbeRiaProvider
import app.ui.scroll.ScrollableColumn
import app.share.SocialNetworkType
import app.design.ColorPalette.colorBackground as BackgroundColor
import app.design.ColorPalette.colorDivider as DividerColor
import app.repository.RequestCardStatsUseCase

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun ShareRequestCardContent(
    cardItem: CardData,
    videoController: VideoPlayerViewModel,
    exoPlayer: ExoPlayer,
    cardFollowButtonsController: CardFollowButtonsController,
    myProfileId: State<Int?>,
    cardStatsUseCase: RequestCardStatsUseCase,
    cardLikesController: CardLikesController,
    onShareClick: (Bitmap, SocialNetworkType) -> Unit,
    onMoreClick: () -> Unit,
    onCopyClick: (link: String) -> Unit,
    isNftInRequestCardEnable: State<Boolean>,
    cardRalbeRiaController: CardRalbeRiaProvider
) {
    val playerState = p_2.a(exoPlayer)
    val context = LocalContext.current
    // Holds the view built by VideoPlayerViewFactory; nothing in this function assigns it, and the
    // share buttons read it to take a snapshot.
    val viewState = remember { mutableStateOf<View?>(null) }
    val containerHeightState = remember {
        mutableStateOf<Int?>(value = null)
    }
    // Stays null until a height is reported through the view factory, and the effect below does
    // nothing while it is null.
    val requestCardHeightState = remember {
        mutableStateOf<Int?>(value = null)
    }
    // Starts at 1; this function only lowers it, by 0.05 for each effect run that finds the card
    // too tall.
    val scaleRequestCardState = remember {
        mutableStateOf<Float>(value = 1f)
    }
    val scrollState = rememberScrollState()
    val coroutineScope = rememberCoroutineScope()

    // Shrinks the card step by step while it does not fit the container and re-centres the scroll position
    LaunchedEffect(containerHeightState.value, requestCardHeightState.value) {
        // Runs whenever either height changes, and one run lowers the scale at most once, so a
        // further step needs a new height value. Example: a container of 800 and a card of 900
        // take the scale from 1 to 0.95; equal heights of 800 and 800 also shrink it, because the
        // test is >=.
        val extensionHeight = containerHeightState.value
        val requestCardHeight = requestCardHeightState.value
        if (extensionHeight != null && requestCardHeight != null) {
            if (requestCardHeight >= extensionHeight) {
                scaleRequestCardState.value = scaleRequestCardState.value - 0.05f
                // Launched in the composition's scope rather than the effect's, so a running
                // scroll animation is not cancelled when a height key changes and the effect
                // restarts.
                coroutineScope.launch {
                    ShareCardScrollEffect(scrollState)
                }
            }
        }
    }

    p_2.j0("scaleRequestCard:containerHeight:${containerHeightState.value}, requestCardHeight:${requestCardHeightState.value}, scaleRequestCard:${scaleRequestCardState.value}")

    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // weight(1f) gives this column the height left after the divider, link row and buttons.
        // Each layout writes that height into containerHeightState, and the state notifies only on
        // a changed value, so the effect reruns only when the size changes.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .onGloballyPositioned(onGloballyPositioned = { coordinates ->
                    containerHeightState.value = coordinates.size.height
                })
                .background(BackgroundColor)
        ) {
            // Claims every touch in the preview area, because ConsumeTouchEvent returns true for
            // each event.
            ScrollableColumn(
                Modifier
                    .fillMaxSize()
                    .pointerInteropFilter { event -> ConsumeTouchEvent.invoke(event) }
                    .background(BackgroundColor),
                scrollState,
                false,
                Arrangement.Center
            ) {
                // Receives the scale and height states that the effect above uses, plus the card
                // data and controllers.
                AndroidView(
                    factory = VideoPlayerViewFactory(
                        viewState, scaleRequestCardState, requestCardHeightState, cardItem, playerState, isNftInRequestCardEnable,
                        cardRalbeRiaController, cardStatsUseCase, cardLikesController, videoController, cardFollowButtonsController, myProfileId,
                    ),
                    modifier = Modifier.background(BackgroundColor, RectangleShape)
                )
            }
        }

        Divider(
            modifier = Modifier.padding(top = 20.dp),
            color = DividerColor
        )

        // There is no link row when getText returns null; otherwise the row's clicks go straight
        // to onCopyClick.
        cardItem.getText()?.let {
            CopyLinkRow(
                text = it,
                onClick = onCopyClick,
                modifier = Modifier.padding(top = 20.dp)
            )
        }

        Row(
            modifier = Modifier.padding(top = 20.dp)
        ) {
            // One equal-width button per network an image can be shared to, in declaration order, followed
            // by More.
            SocialNetworkType.all.forEach { socialNetworkType ->
                ActionButton(
                    text = socialNetworkType.title,
                    icon = socialNetworkType.iconRes,
                    onClick = {
                        viewState.value?.let { view ->
                            val image = view.drawToBitmap()
                            // The snapshot is taken on each click, so it shows the view as drawn
                            // at that moment. A click before viewState is set does nothing, and
                            // drawToBitmap throws if the view has not been laid out.
                            onShareClick.invoke(image, socialNetworkType)
                        }
                    },
                    modifier = Modifier.weight(1f)
                )
            }
            // Unlike the network buttons, More passes no image, but it takes the same equal
            // weight.
            ActionButton(
                text = stringResource(R.string.more),
                icon = R.drawable.ic_more,
                onClick = {
                    onMoreClick.invoke()
                },
                modifier = Modifier.weight(1f)
            )

        }
    }
}
