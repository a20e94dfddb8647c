/*
 * Draws a private-type badge: a 16dp red lock icon and, 4dp after it, the private_type string in
 * red 10sp medium text, both centered vertically in one row.
 */
package app.cards

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.design.ColorPalette.colorRed
import app.text.StyledText
import app.ui.TintedIcon
import app.resources.StringResource as TitleModel
import com.quasavik.androidapp.R

@Composable
fun privateBadge(modifier: Modifier = Modifier) {
    // Only the Row takes the caller's modifier; the children build fresh Modifiers, so outer
    // sizing or padding does not reach them.
    Row(modifier) {
        TintedIcon(
            res = R.drawable.ic_lock,
            tintColor = colorRed,
            modifier = Modifier.align(Alignment.CenterVertically).size(16.dp)
        )

        StyledText(
            TitleModel.StringResource(R.string.private_type),
            colorRed,
            10.sp,
            fontWeight = FontWeight.Medium,
            modifier = Modifier.padding(start = 4.dp).align(Alignment.CenterVertically)
        )
    }
}
