package app.connections

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha

/** Dims the send bar while the request is being sent. */
class LoadingOverlayModifier(private val viewModel: OfferFragment) : (Modifier) -> Modifier {
    override fun invoke(it: Modifier): Modifier = it.alpha(0.5f)
}
