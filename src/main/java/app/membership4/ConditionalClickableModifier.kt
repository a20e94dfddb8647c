/*
 * Makes a modifier clickable and runs the action on tap; with a null action, a tap does nothing.
 */
package app.membership4

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

internal class ConditionalClickableModifier(
    private val action: (() -> Unit)?
) : (Modifier) -> Modifier {
    override fun invoke(modifier: Modifier): Modifier {
        return modifier.clickable { action?.invoke() }
    }
}
