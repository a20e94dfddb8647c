/*
 * Makes the received modifier clickable, running onDismiss on each click through a CallbackInvoker
 * wrapper.
 */
package app.feed.ui

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

class AddIfNotNullLambda(
    val onDismiss: () -> Unit,
) : (Modifier) -> Modifier {
    override fun invoke(mod: Modifier): Modifier =
        mod.clickable(onClick = CallbackInvoker(onDismiss))
}
