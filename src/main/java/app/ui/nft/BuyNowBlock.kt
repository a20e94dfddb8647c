/*
 * Draws a 60dp bar with the listed price and an icon on the left and, for non-owners, a buy button
 * on the right. Price and ownership are read from Compose state, so the bar recomposes when either
 * changes.
 */
package app.ui.nft

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.resources.StringResource
import app.design.ColorPalette
import exoplayer.Style.StyleSpec
import app.ui.icons.IconImage as drawIcon
import app.ui.ralberia.RequestCardRalbeRiaState
import app.content.Button
import com.quasavik.androidapp.R

@Composable
fun BuyNowBlock(
    data: RequestCardRalbeRiaState,
    onBuyNowClick: () -> Unit,
    isMeOwner: State<Boolean>
) {
    Row(
        modifier = Modifier.height(60.dp).padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1f makes this row take all the width the button leaves, which pushes the button
        // to the right edge.
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Nothing is drawn here when the state holds no data or no price; the price string is
            // shown exactly as stored.
            data.data.value?.price?.let { price ->
                drawIcon(
                    iconRes = R.drawable.ic_nft_tego
                )
                Text(
                    text = "$price tEGO",
                    modifier = Modifier,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                    color = ColorPalette.colorWhite
                )
            }
        }
        if (!isMeOwner.value) {
            // A listed price of zero hides the button
            val price = data.data.value?.price?.toDoubleOrNull()
            if (price != 0.0) {
                // The click is forwarded to onBuyNowClick with no arguments.
                Button(
                    text = when (isMeOwner.value){
                        true -> StringResource(R.string.view_on_marketplace)
                        false -> StringResource(R.string.buy_now)
                    },
                    onClick = { onBuyNowClick() },
                    style = StyleSpec.Size.Small,
                    width = 92.dp,
                    height = 32.dp
                )
            }
        }
    }
}
