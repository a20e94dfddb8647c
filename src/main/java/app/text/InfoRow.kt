/*
 * Draws an info banner: a full-width row with a ColorPalette.colorSky background in the
 * Dimensions.spacing24 shape, holding an info icon and small light-blue text 8dp apart. The
 * InfoRow object exposes the same composable under a named call and an invoke operator.
 */
package app.text

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.quasavik.androidapp.R
import app.design.ColorPalette
import app.design.Dimensions
import androidx.compose.foundation.layout.fillMaxWidth
import app.ui.icons.IconImage as drawIcon

@Composable
fun showInfoRow(
    text: String,
    modifier: Modifier = Modifier
) {
    // Background is applied before padding, so the colour also covers the 16dp by 12dp inner
    // padding instead of leaving it uncoloured.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(color = ColorPalette.colorSky, shape = Dimensions.spacing24)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        drawIcon(
            iconRes = R.drawable.ic_info_v2,
            modifier = Modifier
        )

        Text(
            text = text,
            modifier = Modifier,
            color = ColorPalette.colorLightBlue,
            fontSize = 12.sp
        )
    }
}

/** [showInfoRow] in the call forms its callers use: the buy screen's (title) and the subscription screen's (invoked by name). */
object InfoRow {
    /**
     * The fully qualified call is required because this member is also named showInfoRow, and an
     * unqualified call would resolve to itself and recurse.
     */
    @Composable
    fun showInfoRow(title: String, modifier: Modifier = Modifier) = app.text.showInfoRow(title, modifier)

    @Composable
    operator fun invoke(text: String, modifier: Modifier = Modifier) = app.text.showInfoRow(text, modifier)
}
