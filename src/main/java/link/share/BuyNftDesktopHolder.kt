/*
 * Holds the body of the NFT share preview: an illustration, a title and a subtitle. The body is
 * exposed as a ColumnScope lambda so a column host lays the three items out in order.
 */
package link.share

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.icons.IconImage
import app.design.ColorPalette
import com.quasavik.androidapp.R
import y1.z_2

object BuyNftDesktopHolder
{
    // Stored as a value so NftBuyPreview can pass it straight into ScrollableColumn's content
    // slot.
    val contentLambda: @Composable ColumnScope.() -> Unit = {
        BuyNftDesktopBody()
    }

    @Composable
    private fun BuyNftDesktopBody()
    {
        IconImage(
            iconRes = R.drawable.image_nft_buy_desktop
        )

        // The title sits 24dp below the icon, white at 20sp and centred; the subtitle below uses
        // 16dp spacing, red and 16sp.
        Text(
            text = stringResource(R.string.buy_nft_in_desktop_title),
            color = ColorPalette.colorWhite,
            fontSize = 20.sp,
            modifier = Modifier.padding(top = 24.dp),
            fontWeight = z_2.F,
            textAlign = TextAlign.Center
        )
        Text(
            text = stringResource(R.string.buy_nft_in_desktop_subtitle),
            color = ColorPalette.colorRed,
            fontSize = 16.sp,
            modifier = Modifier.padding(top = 16.dp),
            textAlign = TextAlign.Center
        )
    }
}
