/*
 * Shows an amount as a plus-prefixed badge, so 5 reads +5, in white extra-bold 10 sp text on a
 * silver badge shape.
 */
package app.ui.amount

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.design.Dimensions as AppShapes
import app.design.ColorPalette

@Composable
fun AmountText(amount: Int, modifier: Modifier = Modifier) {
    // background is applied before padding, so the silver shape also spans the 8 dp by 2 dp
    // padding around the text.
    Text(
        text = "+$amount",
        modifier = modifier
            .background(
                color = ColorPalette.colorSilver,
                shape = AppShapes.badgeShape
            )
            .padding(
                horizontal = 8.dp,
                vertical = 2.dp
            ),
        color = ColorPalette.colorWhite,
        fontSize = 10.sp,
        fontWeight = FontWeight.ExtraBold
    )

}
