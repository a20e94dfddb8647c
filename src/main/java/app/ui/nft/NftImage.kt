/*
 * Draws a small badge made of an image icon followed by the NFT label, centred on a translucent
 * dark rounded background. Callers place and size it through the modifier.
 */
package app.ui.nft

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.design.Dimensions as AppShapes
import app.design.ColorPalette
import app.ui.icons.IconImage as drawIcon
import com.quasavik.androidapp.R

@Composable
fun NftImage(modifier: Modifier = Modifier) {
    // Background is applied before padding, so the dark fill also covers the 8dp and 6dp insets
    // around the content.
    Row(
        modifier = modifier
            .background(color = ColorPalette.colorBlack.copy(alpha = 0.4f), shape = AppShapes.rounded)
            .padding(horizontal = 8.dp, vertical = 6.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon is fixed at 20dp and sits 4dp from the label.
        drawIcon(
            iconRes = R.drawable.image_nft,
            modifier = Modifier.size(20.dp)
        )
        // The label comes from a string resource, so it follows the device locale.
        Text(
            text = stringResource(R.string.NFT),
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold,
            color = ColorPalette.colorWhite
        )
    }
}
