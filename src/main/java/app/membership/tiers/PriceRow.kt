/*
 * Draws one vertically centred row: a localized total label, weighted to fill the free width,
 * followed by the given text in large bold rose.
 */
package app.membership.tiers

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.quasavik.androidapp.R
import app.design.ColorPalette

@Composable
internal fun Row(
    text: String,
    modifier: Modifier = Modifier,
) {
    // This call resolves to the foundation layout Row rather than to this function, because only
    // that overload takes verticalAlignment and a content lambda.
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically) {
        Text(
            text = stringResource(id = R.string.total_),
            modifier = Modifier.weight(1f),
            color = ColorPalette.colorWhite,
            fontSize = 16.sp
        )

        Text(
            text = text,
            color = ColorPalette.colorRose,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
        )
    }
}
