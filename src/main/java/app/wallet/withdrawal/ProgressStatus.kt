/*
 * Draws one requirement row, a status icon followed by its label, with both styled from the
 * current ProgressState.
 */
package app.wallet.withdrawal

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.icons.IconImage

@Composable
fun ProgressStatus(text: String, state: State<ProgressState>) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (state.value != ProgressState.Loading) {
            // Every state other than Loading declares an icon, so the non-null assertion holds
            // here.
            IconImage.drawIcon(state.value.iconRes!!)
        }
        // Red for every state except Done, which is white.
        Text(
            text = text,
            color = state.value.color,
            fontSize = 14.sp
        )
    }
}
