package app.filters

import androidx.compose.runtime.Composer
import bf.h_2

/** Re-runs [filterSection] with the same arguments when its recompose scope is invalidated. */
class LabelWithContentComposable(
    @JvmField val text: String,
    @JvmField val content: (Composer, Int) -> Unit,
    @JvmField val changed: Int,
) : (Composer, Int) -> Unit {
    /**
     * The passed Int is unused; the stored changed flags are sent on with bit 0 set, and text and
     * content are reused unchanged.
     */
    override fun invoke(composer: Composer, ignored: Int) {
        filterSection(text, content, composer, h_2.M(changed or 1))
    }
}
