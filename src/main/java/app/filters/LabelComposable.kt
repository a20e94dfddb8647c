package app.filters

import androidx.compose.runtime.Composer
import bf.h_2

/** Re-runs [sectionTitle] for the same text when its recompose scope is invalidated. */
class LabelComposable(
    @JvmField val text: String,
    @JvmField val changed: Int,
) : (Composer, Int) -> Unit {
    /**
     * The passed Int is unused; the stored changed flags are sent on with bit 0 set.
     */
    override fun invoke(composer: Composer, ignored: Int) {
        sectionTitle(h_2.M(changed or 1), composer, text)
    }
}
