/*
 * Renders each SupportChannel constant as a full-width tappable row that shows its title, stacked
 * in a centered column. Tapping a row passes that channel to onItemClick.
 */
package app.creator.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.design.ColorPalette
import app.support.SupportChannel

@Composable
fun showItemList(
    onItemClick: (SupportChannel) -> Unit,
) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // values() gives the constants in declaration order, which fixes the row order, and its
        // size is also used to find the last row.
        val channels = SupportChannel.values()
        channels.forEachIndexed { index, channel ->
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        // The clickable modifier sits on the row's Column, so the divider belongs
                        // to the tap area of the row above it.
                        onItemClick(channel)
                    },
            ) {
                Text(
                    color = ColorPalette.colorWhite,
                    text = channel.title,
                    fontSize = 17.sp,
                    modifier = Modifier.align(Alignment.CenterHorizontally).padding(vertical = 11.dp)
                )
                // No divider below the last entry
                if (index != channels.size - 1) {
                    Divider(color = ColorPalette.colorPurple, thickness = 0.5.dp)
                }
            }
        }

    }
}
