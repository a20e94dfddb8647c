/*
 * Builds a clickable chip with add-style content. It wraps onClick in a remembered ActionDelegate
 * and passes the styled modifier to SelectableBox, which adds its own clip and padding.
 */
package app.ui.chip

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import app.design.ColorPalette as AppColors
import app.design.Dimensions as AppShapes

@Composable
fun Chip(
    text: String,
    onClick: () -> Unit = NoOpAction,
    modifier: Modifier = Modifier
) {
    // Keyed on onClick, so the same delegate is reused until a different action is passed.
    val clickAction = remember(onClick) { ActionDelegate(onClick) }
    SelectableBox(
        modifier = modifier
            .background(AppColors.chipBackground, AppShapes.chipShape)
            .clip(AppShapes.chipShape)
            .clickable(onClick = clickAction)
    ) {
        AddChipContent(text)
    }
}
