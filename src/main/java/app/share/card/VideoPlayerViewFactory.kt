/*
 * Builds the view for a share-card preview: a ComposeView that renders a single RequestCard for
 * shareData, scaled by alpha, on a dark background. VideoPlayerViewFactory is a (Context) -> View
 * function, so each invoke creates a new ComposeView, stores it in viewRef and returns it. The
 * card's inputs (stats, likes, view model, follow controller) are fetched or captured once per
 * composition through remember. Layout callbacks go through UpdateHeightLambda, which receives
 * alpha and currentPage.
 */
package app.share.card

import android.content.Context
import android.view.View
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.runtime.derivedStateOf
import androidx.compose.ui.platform.ComposeView
import app.cards.RequestCard
import app.cards.ScreenVisibility
import app.follow.CardFollowButtonsController
import app.ui.ralberia.CardRalbeRiaProvider
import exoplayer.AppExoPlayerData
import likes.LikeStateSource as LinkProvider
import membership5.CardData
import com.quasavik.androidapp.R
import com.quasavik.androidapp.ui.viewModels.VideoPlayerViewModel
import app.repository.RequestCardStatsUseCase

/**
 * The state holders are shared with the caller: viewRef is written on each invoke, alpha is read
 * whenever the graphics layer runs, and alpha and currentPage are handed to UpdateHeightLambda.
 */
class VideoPlayerViewFactory(
    private val viewRef: MutableState<View?>,
    private val alpha: MutableState<Float>,
    private val currentPage: MutableState<Int?>,
    private val shareData: CardData,
    private val uiState: AppExoPlayerData,
    private val isVisible: State<Boolean>,
    private val shareAction: CardRalbeRiaProvider,
    private val repository: RequestCardStatsUseCase,
    private val linkProvider: LinkProvider,
    private val viewModel: VideoPlayerViewModel,
    private val playerState: CardFollowButtonsController,
    private val selectedIndex: State<Int?>
) : Function1<Context, View> {
    override fun invoke(context: Context): View {
        val composeView = ComposeView(context)
        composeView.setContent {
            // ShareRequestLambda computes a derived state from isVisible, shareData and
            // shareAction; remember keeps one instance across recompositions, and it reaches the
            // card as cardRalbeRia.
            val isPlayed = remember { derivedStateOf(ShareRequestLambda(isVisible, shareData, shareAction)) }
            // These remember calls have no keys, so the stats and like lookups run once per
            // composition of this ComposeView, not on every recomposition.
            val stats = remember { repository.getStatForCard(shareData) }
            val link = remember { linkProvider.getLinkFor(shareData) }
            val vm = remember { viewModel }
            val playedVideo = remember { EmptyConsumerLambda.instance }
            val statsVideo = remember { stats }
            val playerStateVideo = remember { playerState }
            val selectedIndexVideo = remember { selectedIndex }
            val playedVideoVideo = remember { isPlayed }
            // scaleLayer reads alpha.value inside the layer block, so a scale change reruns only
            // that block and does not recompose the card.
            val modifier: Modifier = Modifier.fillMaxWidth().graphicsLayer(scaleLayer(alpha))
            // Keyed on alpha and currentPage, so a new UpdateHeightLambda is built only when those
            // holders change; height is a modifier chain, not a number.
            val height = modifier.onGloballyPositioned(
                remember(alpha, currentPage) { UpdateHeightLambda(alpha, currentPage) }
            )
            
            // The card always gets index 0 and the ShareRequest visibility, and selectedIndex is
            // passed as myProfileId.
            RequestCard(
                item = shareData,
                screenVisibility = ScreenVisibility.ShareRequest,
                index = 0,
                cardLikes = link,
                videoPlayerVM = vm,
                onCardAction = playedVideo,
                exoPlayer = uiState,
                modifier = height,
                cardStats = statsVideo,
                followButtonsController = playerStateVideo,
                myProfileId = selectedIndexVideo,
                cardRalbeRia = playedVideoVideo
            )
        }
        composeView.setBackgroundColor(context.getColor(R.color.black272841))
        // viewRef keeps only the most recent view, so a second invoke replaces the earlier
        // reference.
        viewRef.value = composeView
        return composeView
    }
}

/** The card's scale ([scale]) as a graphics layer, as the share preview shrinks the card to fit. */
private fun scaleLayer(scale: State<Float>): GraphicsLayerScope.() -> Unit = { scaleX = scale.value; scaleY = scale.value }
