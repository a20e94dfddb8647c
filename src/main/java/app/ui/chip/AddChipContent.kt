/*
 * Lays out an add chip's content: a 12dp plus icon followed by the label 10dp to its right. Both
 * sit vertically centred in one row, and the text uses the shared text colour at 12sp.
 */
package app.ui.chip

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
internal fun AddChipContent(label: String) {
    Row {
        // The null contentDescription means accessibility services skip the icon and announce only
        // the label.
        Image(
            painter = painterResource(R.drawable.ic_plus),
            contentDescription = null,
            modifier = Modifier.size(12.dp).align(Alignment.CenterVertically)
        )
        Text(
            text = label,
            modifier = Modifier.padding(start = 10.dp).align(Alignment.CenterVertically),
            color = AppColors.textColor,
            fontSize = 12.sp
        )
    }
}
