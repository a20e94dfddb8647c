package bottomsheet

import android.graphics.Bitmap
import androidx.compose.runtime.Composer
import app.repository.RequestCardStatsUseCase
import app.share.SocialNetworkType
import app.share.card.ShareRequestCardContent
import app.ui.ralberia.CardRalbeRiaProvider
import cardcontrols.CardControls
import com.google.android.exoplayer2.ExoPlayer as j_2
import com.quasavik.androidapp.ui.viewModels.VideoPlayerViewModel
import app.follow.CardFollowButtonsController
import compose.runtime.b3_2
import membership5.CardData
import com.google.android.material.bottomsheet.c_2

/**
 * Sheet content that hands every constructor value, unchanged and under the same name, to
 * ShareRequestCardContent.
 */
internal class SheetContentRenderer(
    private val navigator: CardData,
    private val viewModel: VideoPlayerViewModel,
    private val exoPlayer: j_2,
    private val playerConfig: CardFollowButtonsController,
    private val indexState: b3_2<Int>,
    private val mediaSource: RequestCardStatsUseCase,
    private val controls: CardControls,
    private val frameCallback: (Bitmap, SocialNetworkType) -> Unit,
    private val onClose: () -> Unit,
    private val onError: (String) -> Unit,
    private val visibleState: b3_2<Boolean>,
    private val overlayState: CardRalbeRiaProvider,
) : (c_2, Composer, Int) -> Unit {

    /**
     * Runs on every composition of the sheet. The composer and the fixed integer arguments pass
     * through unchanged, so ShareRequestCardContent decides what is skipped.
     */
    override fun invoke(sheet: c_2, composer: Composer, changed: Int) {
        ShareRequestCardContent(
            navigator = navigator,
            viewModel = viewModel,
            exoPlayer = exoPlayer,
            playerConfig = playerConfig,
            indexState = indexState,
            mediaSource = mediaSource,
            controls = controls,
            frameCallback = frameCallback,
            onClose = onClose,
            onError = onError,
            visibleState = visibleState,
            overlayState = overlayState,
            composer,
            2363968,
            64,
        )
    }
}
