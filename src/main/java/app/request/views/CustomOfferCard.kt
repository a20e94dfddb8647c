/*
 * Draws a header band for a communication response, showing its type's icon followed by its title
 * on a full-width indigo card shape, with the caller's modifier applied first.
 */
package app.request.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.communication.CommunicationResponseV3
import app.design.ColorPalette
import app.design.Dimensions as ShapePalette
import app.ui.LayeredImage
import com.quasavik.androidapp.R

@Composable
internal fun CommunicationHeader(
    customOffer: CommunicationResponseV3,
    modifier: Modifier = Modifier
) {
    // Background comes before padding in the chain, so the indigo shape covers the padded area and
    // the content sits 16dp inside it; swapping the two would shrink the coloured band.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(ColorPalette.colorIndigo, ShapePalette.cardShape)
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null communication type falls back to the ic_empty drawable rather than leaving the
        // icon out.
        LayeredImage(
            resId = customOffer.communicationType?.iconRes ?: R.drawable.ic_empty,
            alpha = 40.dp
        )

        Text(
            text = customOffer.title,
            color = ColorPalette.colorWhite,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold
        )
    }
}
