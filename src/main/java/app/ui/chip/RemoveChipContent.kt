/*
 * Lays out a removable chip's content: the label first, then a close icon 8dp to its right. Both
 * are centred vertically in one row, and the text uses the shared colour at 12sp.
 */
package app.ui.chip

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.quasavik.androidapp.R
import app.design.ColorPalette as AppColors

@Composable
internal fun RemoveChipContent(label: String) {
    Row {
        Text(
            text = label,
            modifier = Modifier.align(Alignment.CenterVertically),
            color = AppColors.textColor,
            fontSize = 12.sp
        )
        // With no size modifier, the icon draws at the drawable's own size; the null description
        // keeps it out of accessibility.
        Image(
            painter = painterResource(R.drawable.ic_close_round),
            contentDescription = null,
            modifier = Modifier.padding(start = 8.dp).align(Alignment.CenterVertically)
        )
    }
}
