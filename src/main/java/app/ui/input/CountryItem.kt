/*
 * Draws one country label as a Row: the string resource text in the given color at 13sp, followed
 * by an ivory asterisk when isStar is true. By default no asterisk is drawn.
 */
package app.ui.input

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.design.ColorPalette
import app.design.FontTheme

@Composable
fun CountryItem(@StringRes textId: Int, color: Color, isStar: Boolean = false){
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top) {
        Text(
            text = stringResource(id = textId),
            color = color,
            fontSize = 13.sp
        )
        // Only the asterisk depends on the flag. Both texts use 13sp and top alignment, so the
        // mark lines up with the top of the label.
        if (isStar)
        Text(
            text = "*",
            modifier = Modifier.align(Alignment.Top).padding(start = 0.5.dp),
            color = ColorPalette.colorIvory,
            fontFamily = FontTheme.fontFamily,
            fontSize = 13.sp
        )
    }
}
