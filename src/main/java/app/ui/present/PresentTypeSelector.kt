/*
 * Draws a sideways row of chips, one for each TopContentPeriod in the given list, and highlights
 * the chip whose period equals the current value of selectedType. The row holds no selection of
 * its own: a tap only reports that chip's period through onClickAction, so the highlight moves
 * only after the caller updates the State it passed in. selectedType is read during composition,
 * so changing it recomposes the row.
 */
package app.ui.present

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.design.ColorPalette
import app.design.Dimensions as Shapes
import app.topcontent.TopContentPeriod

/**
 * By default periods holds every enum constant in declaration order. An empty list gives an empty
 * row, and if no period equals selectedType, no chip is highlighted.
 */
@Composable
fun PresentTypeSelector(selectedType: State<TopContentPeriod>, onClickAction: (TopContentPeriod) -> Unit,
                        modifier: Modifier = Modifier, periods: List<TopContentPeriod> = TopContentPeriod.values().toList()) {
    // The chips scroll sideways where they don't fit the width (the first chip's texts alone may fill it).
    Row(
        modifier = modifier.fillMaxWidth().horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        for (type in periods) {
            // Each onClick lambda captures its own loop value of type, so a tap reports that
            // chip's period and not the last one in the list.
            TypeChip(
                type = type,
                isSelected = type == selectedType.value,
                onClick = { onClickAction(type) }
            )
        }
    }
}

@Composable
fun TypeChip(type: TopContentPeriod, isSelected: Boolean, onClick: () -> Unit) {
    // Modifier order matters here. The silver (selected) or indigo background is painted with the
    // rounded shape, clip comes before clickable so the press ripple stays inside that shape, and
    // padding comes after clickable so the padded edges also respond to taps.
    Row(
        modifier = Modifier
            .background(if (isSelected) ColorPalette.colorSilver else ColorPalette.colorIndigo, Shapes.roundedShape)
            .clip(Shapes.roundedShape)
            .clickable { onClick() }
            .padding(horizontal = 16.dp)
            .height(40.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon resource is shown as text at 18sp with no colour set, so it takes the default
        // content colour, unlike the ivory title.
        Text(text = stringResource(type.iconRes), fontSize = 18.sp, fontWeight = FontWeight.Medium,
            modifier = Modifier)
        Text(text = stringResource(type.titleRes), fontSize = 13.sp, color = ColorPalette.colorIvory,
            fontWeight = FontWeight.Medium, modifier = Modifier)
    }
}
