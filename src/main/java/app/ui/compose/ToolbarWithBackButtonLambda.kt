package app.ui.compose

import androidx.compose.runtime.Composer
import compose.runtime.e0_2
import w.k_2

/**
 * Follows Compose's skip convention: the body runs only when inputs changed or skipping is off.
 */
class ToolbarWithBackButtonLambda(private val content: () -> Unit) : (k_2, Composer, Int) -> Unit {
    override fun invoke(scope: k_2, composer: Composer, changed: Int) {
        // Nothing changed since the last composition: skip this group.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            e0_2.a_5
        }
    }
}
