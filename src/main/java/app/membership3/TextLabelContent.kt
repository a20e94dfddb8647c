package app.membership3

import androidx.compose.runtime.Composer
import bf.h_2
import kotlin.jvm.internal.Lambda

// Re-runs the feature text composable with the captured text and change flags
class TextLabelContent(
    val text: String,
    val changedFlags: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    /**
     * Sets the lowest bit of the captured flags before passing them on.
     */
    override fun invoke(composer: Composer, current: Int) {
        PlanComposables.renderFeature(
            h_2.M(changedFlags or 1),
            composer,
            text
        )
    }
}
