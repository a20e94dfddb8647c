/*
 * Draws a small private label: a lock icon tinted silver, then the private string resource in the
 * same colour, both centred vertically in a row.
 */
package app.cards

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.design.ColorPalette
import app.text.showStyledText
import app.ui.TintedIcon
import com.quasavik.androidapp.R
import app.resources.StringResource as TextSource

/**
 * fontSize applies only to the text, and the icon keeps whatever size TintedIcon gives it. The
 * caller's modifier goes on the Row, not on its children.
 */
@Composable
fun PrivateText(
    fontSize: TextUnit = 10.sp,
    modifier: Modifier = Modifier
) {
    val grayColor = ColorPalette.colorSilver
    Row(modifier = modifier) {
        TintedIcon(
            resId = R.drawable.ic_lock,
            tintColor = grayColor,
            modifier = Modifier.align(Alignment.CenterVertically),
        )
        // The 6dp start padding separates the text from the lock icon.
        showStyledText(
            text = TextSource.Resource(R.string.private_),
            color = grayColor,
            fontSize = fontSize,
            fontWeight = FontWeight.Medium,
            modifier = Modifier
                .padding(start = 6.dp)
                .align(Alignment.CenterVertically)
        )
    }
}
