/*
 * Builds a chip with remove-style content on the selectable background. onClick goes straight to
 * clickable, without the ActionDelegate wrapping that Chip uses.
 */
package app.ui.chip

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.design.ColorPalette as AppColors
import app.design.Dimensions as AppShapes

@Composable
fun SelectableChip(
    text: String,
    onClick: () -> Unit = NoOpSelectAction,
    modifier: Modifier = Modifier
) {
    SelectableBox(
        modifier = modifier
            .background(AppColors.selectableChipBackground, AppShapes.chipShape)
            // no ripple on press
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick
            )
    ) {
        RemoveChipContent(text)
    }
}
