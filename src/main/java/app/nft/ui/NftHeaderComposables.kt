/*
 * Shows an NFT's price as a row of a token icon followed by the price text, both vertically
 * centered.
 */
package app.nft.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material.Text
import androidx.compose.ui.text.font.FontWeight
import app.nft.model.NftInfo
import app.design.ColorPalette
import app.ui.icons.IconImage as drawIcon
import com.quasavik.androidapp.R

@Composable
fun NftHeader(
    nftInfo: NftInfo,
    modifier: Modifier
) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // drawIcon here is IconImage imported under an alias, called with a drawable resource id.
        drawIcon(R.drawable.ic_nft_tego)
        // The unit suffix is appended to the price string, so a price of "12" reads "12 tEGO", and
        // the 8dp start padding is the gap after the icon.
        Text(nftInfo.price + " tEGO",
            modifier = Modifier.padding(start = 8.dp),
            color = ColorPalette.colorWhite,
            fontSize = 17.sp,
            fontWeight = FontWeight.SemiBold)
    }
}
