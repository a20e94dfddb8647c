/*
 * Composable box content called with the scope, the composer and the changed flags; it skips its
 * group when the composer can skip and nothing has changed.
 */
package app.ui.compose

import androidx.compose.runtime.Composer
import compose.runtime.e0_2
import androidx.compose.foundation.layout.BoxScope

class ToolbarWithBackButtonLambda(private val content: () -> Unit) : (BoxScope, Composer, Int) -> Unit {
    override fun invoke(scope: BoxScope, composer: Composer, changed: Int) {
        // Nothing changed since the last composition: skip this group.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            e0_2.a_5
        }
    }
}
