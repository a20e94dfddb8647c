/*
 * Applies createRoundClickable to a modifier, with a handler that runs the action unless it is
 * null.
 */
package app.membership4

import androidx.compose.ui.Modifier
import app.ui.loading.createRoundClickable

internal class ConditionalPaddingModifier(
    private val action: (() -> Unit)?
) : (Modifier) -> Modifier {
    override fun invoke(modifier: Modifier): Modifier {
        return modifier.createRoundClickable { action?.invoke() }
    }
}
