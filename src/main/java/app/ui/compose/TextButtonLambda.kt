package app.ui.compose

import androidx.compose.runtime.Composer
import app.media.MediaUtils

// Re-invokes the title bar with the captured arguments when it is recomposed.
class TextButtonLambda(
    private val options: Int,
    private val defaults: Int,
    private val label: String,
    private val onClick: () -> Unit,
    private val onLongClick: () -> Unit
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Bit 0 of options is always set before passing, e.g. 6 becomes 7; odd values stay
        // unchanged.
        MediaUtils.TitleBar(bf.h_2.M(options or 1), defaults, composer, label, onClick, onLongClick)
    }
}
