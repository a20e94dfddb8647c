/*
 * Captures MySearchView's arguments so the composable call can be stored and invoked later.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class SearchViewLambda(
    private val onDismiss: () -> Unit,
    private val text: String,
    private val modifier: Modifier
) {
    @Composable
    operator fun invoke() {
        MySearchView(modifier = modifier, onDismiss = onDismiss, text = text)
    }
}
