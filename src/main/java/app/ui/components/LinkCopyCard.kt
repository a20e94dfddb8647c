/*
 * Draws a rounded, input-coloured row with a link and a copy icon. A tap anywhere on the row
 * passes the link text to onClick, and the caller decides what copying does.
 */
package app.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.design.ColorPalette
import app.design.Dimensions
import com.quasavik.androidapp.R

/** The share sheets' link row: the link on one line and a copy icon; a tap hands the link to onClick. */
@Composable
fun LinkCopyCard(text: String, modifier: Modifier = Modifier, onClick: (String) -> Unit) {
    // The background comes before the padding, so the fill covers the padded area; clickable also
    // comes first, so the padding is tappable too.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(ColorPalette.inputBackground, Dimensions.roundedShape)
            .clickable { onClick(text) }
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the text all the width the icon leaves, and a long link is cut to one
        // line with an ellipsis instead of pushing the icon off the row.
        Text(text = text, modifier = Modifier.weight(1f), color = ColorPalette.colorWhite, fontSize = 14.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
        Image(painter = painterResource(R.drawable.ic_copy), contentDescription = stringResource(R.string.copy), modifier = Modifier.padding(start = 8.dp))
    }
}
