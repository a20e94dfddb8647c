/*
 * Shared chip container: clips the caller's modifier chain to the chip shape and pads the content
 * 16dp horizontally and 8dp vertically.
 */
package app.ui.chip

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.design.Dimensions as AppShapes

@Composable
fun SelectableBox(
    modifier: Modifier,
    content: @Composable BoxScope.() -> Unit
) {
    // Padding comes after the caller's background and clickable, so both cover the padded area.
    Box(
        modifier = modifier
            .clip(AppShapes.chipShape)
            .padding(horizontal = 16.dp, vertical = 8.dp)
    ) {
        content()
    }
}
