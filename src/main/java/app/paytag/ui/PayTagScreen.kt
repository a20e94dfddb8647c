/*
 * Renders the pay-tag explanation as a horizontally centered column: a full-width image, a 28sp
 * title and a 17sp body text, both in white. The image and both texts come from resources on the
 * response's payTagType, so this function holds no text or images of its own.
 */
package app.paytag.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.paytag2.PayTagResponse
import app.ui.icons.IconImage as drawIcon
import app.text.showStyledText
import app.design.ColorPalette
import app.resources.StringResource

@Composable
fun PayTagContent(
    payTag: PayTagResponse
) {
    // Only payTagType is read from the response, and every visible item depends on it.
    val payTagType = payTag.payTagType
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // FillWidth scales the image to the column width, so its height follows the image's aspect
        // ratio.
        drawIcon(
            iconRes = payTagType.infoImageRes,
            contentScale = ContentScale.FillWidth,
            modifier = Modifier.fillMaxWidth()
        )
        // The title sits 61dp below the image and is inset 16dp on each side.
        showStyledText(
            text = StringResource.fromRes(payTagType.infoTitleRes),
            color = ColorPalette.colorWhite,
            fontSize = 28.sp,
            fontWeight = y1.z_2.H,
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(top = 61.dp).padding(horizontal = 16.dp),
        )
        // The body sits 16dp below the title, with the same horizontal inset.
        showStyledText(
            text = StringResource.fromRes(payTagType.infoTextRes),
            color = ColorPalette.colorWhite,
            fontSize = 17.sp,
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(top = 16.dp).padding(horizontal = 16.dp),
        )

    }
}
