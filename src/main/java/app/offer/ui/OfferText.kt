/*
 * Shows a plain string as dark 17 sp text through StyledText, using the caller's modifier.
 * OfferTypeSelector uses it for its heading.
 */
package app.offer.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import app.design.ColorPalette
import app.resources.StringResource
import app.text.StyledText

@Composable
internal fun OfferText(
    text: String,
    modifier: Modifier = Modifier,
) {
    StyledText(
        text = StringResource.fromString(text),
        color = ColorPalette.colorDark,
        fontSize = 17.sp,
        fontWeight = y1.z_2.H,
        modifier = modifier,
    )
}
