/*
 * Wraps DeleteAccountButtons in a Column that takes the caller's modifier, adds a 24dp top inset
 * and forwards both callbacks, which default to no-ops.
 */
package app.account

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun DeleteAccountActions(
    onMailClick: () -> Unit = {},
    onDeleteClick: () -> Unit = {},
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
    ) {
        // Arguments are positional, so their order must follow the parameter order of
        // DeleteAccountButtons.
        DeleteAccountButtons(
            Modifier.padding(top = 24.dp),
            onMailClick,
            onDeleteClick
        )
    }
}
