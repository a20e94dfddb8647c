/*
 * Fills a bottom sheet with ShareRequestCardContent by forwarding the twelve constructor values
 * straight into its parameters. Nothing is remembered or wrapped here, so every composition passes
 * the current fields as they are. The sheet argument and the changed flags are not used.
 */
package bottomsheet

import android.graphics.Bitmap
import androidx.compose.runtime.Composer
import app.repository.RequestCardStatsUseCase
import app.share.SocialNetworkType
import app.share.card.ShareRequestCardContent
import app.ui.ralberia.CardRalbeRiaProvider
import likes.LikeStateSource as CardControls
import app.bottomsheet.runComposable
import com.google.android.exoplayer2.ExoPlayer as j_2
import com.quasavik.androidapp.ui.viewModels.VideoPlayerViewModel
import app.follow.CardFollowButtonsController
import androidx.compose.runtime.State
import membership5.CardData
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Several fields are bound to parameters with different names: indexState becomes myProfileId,
 * frameCallback becomes onShareClick, onClose becomes onMoreClick, onError becomes onCopyClick and
 * visibleState becomes isNftInRequestCardEnable. Check the target parameter before changing a
 * field.
 */
internal class SheetContentRenderer(
    private val navigator: CardData,
    private val viewModel: VideoPlayerViewModel,
    private val exoPlayer: j_2,
    private val playerConfig: CardFollowButtonsController,
    private val indexState: State<Int>,
    private val mediaSource: RequestCardStatsUseCase,
    private val controls: CardControls,
    private val frameCallback: (Bitmap, SocialNetworkType) -> Unit,
    private val onClose: () -> Unit,
    private val onError: (String) -> Unit,
    private val visibleState: State<Boolean>,
    private val overlayState: CardRalbeRiaProvider,
) : (BottomSheetDialogFragment, Composer, Int) -> Unit {

    /**
     * Runs on every composition of the sheet. The composer passes through unchanged, so
     * ShareRequestCardContent decides what is skipped.
     */
    override fun invoke(sheet: BottomSheetDialogFragment, composer: Composer, changed: Int) {
        // The literal 0 is passed as runComposable's second argument, not the received changed
        // value.
        runComposable(composer, 0) {
            ShareRequestCardContent(
                cardItem = navigator,
                videoController = viewModel,
                exoPlayer = exoPlayer,
                cardFollowButtonsController = playerConfig,
                myProfileId = indexState,
                cardStatsUseCase = mediaSource,
                cardLikesController = controls,
                onShareClick = frameCallback,
                onMoreClick = onClose,
                onCopyClick = onError,
                isNftInRequestCardEnable = visibleState,
                cardRalbeRiaController = overlayState,
            )
        }
    }
}
