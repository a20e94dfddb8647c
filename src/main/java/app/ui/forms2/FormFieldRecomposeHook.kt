/*
 * Renders AddNumberHint with the caller's modifier and nothing else.
 */
package app.ui.forms2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun FormFieldRecomposeHook(modifier: Modifier) {
    AddNumberHint(modifier)
}
