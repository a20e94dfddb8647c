/*
 * Shows a header and a divider, then one tappable row per CardKind value, each labelled with that
 * kind's subtitleRes string. Tapping a row passes its CardKind up through onItemClick. The picker
 * keeps no selection state of its own.
 */
package app.connections4

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.design.ColorPalette.colorDivider
import app.design.ColorPalette.colorRed
import app.design.ColorPalette.colorWhite
import membership5.CardKind
import com.quasavik.androidapp.R

@Composable
fun ContentTypePicker(
    onItemClick: (CardKind) -> Unit
) {
    Column(
        Modifier.padding(top = 16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            stringResource (R.string.Create_new_content),
            Modifier.padding(horizontal = 16.dp),
            color = colorWhite, fontSize = 17.sp, fontWeight = FontWeight.Medium
        )

        Divider(
            modifier = Modifier.padding(top = 16.dp), color = colorDivider, thickness = 0.5.dp
        )

        // Rows follow the CardKind.values() order, so a new enum constant gets a row with no
        // change here. Each lambda captures its own cardKind.
        CardKind.values().forEach { cardKind ->
            ContentTypeItem(cardKind.subtitleRes) {
                onItemClick(cardKind)
            }
        }

    }

}

@Composable
fun ContentTypeItem(titleRes: Int, onClick: () -> Unit) {
    // clickable comes before padding, so the whole full-width padded area takes taps, not just the
    // text bounds.
    Text(
        stringResource(titleRes),
        Modifier.fillMaxWidth()
            .clickable { onClick() }
            .padding(horizontal = 16.dp, vertical = 10.dp),
        color = colorRed, fontSize = 17.sp
    )
}
