/*
 * Shows a simple toolbar titled "Select account" whose back button calls the fragment's
 * navigateBack.
 */
package app.debug

import androidx.compose.runtime.Composable
import app.toolbar.ToolbarFactory

@Composable
fun AccountSelectContent(
    fragment: AuthFragment,
) {
    ToolbarFactory.showSimpleToolbar(
        onBackClick = fragment::navigateBack,
        title = "Select account"
    )
}
