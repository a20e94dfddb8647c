/*
 * Draws one share target as a centred column: a 48dp icon with its name under it in small white
 * text.
 */
package app.ui.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.design.ColorPalette

/** A share target in the share sheets' row: its icon over its name; a tap runs onClick. */
@Composable
fun ActionButton(text: String, @DrawableRes icon: Int, onClick: () -> Unit, modifier: Modifier = Modifier) {
    // The whole column is the click target, so a tap on the icon or on the label runs onClick.
    Column(modifier = modifier.clickable { onClick() }, horizontalAlignment = Alignment.CenterHorizontally) {
        // The name is also the icon's content description, so screen readers announce the target.
        Image(painter = painterResource(icon), contentDescription = text, modifier = Modifier.size(48.dp))
        Text(text = text, modifier = Modifier.padding(top = 8.dp), color = ColorPalette.colorWhite, fontSize = 12.sp, textAlign = TextAlign.Center)
    }
}
