/*
 * Holds a label and, when called with a RowScope receiver such as a row content slot, draws it as
 * dark green 15sp Text.
 */
package app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import app.design.ColorPalette

class ButtonTextContent(private val text: String) {
    @Composable
    operator fun RowScope.invoke() {
        Text(
            text = text,
            color = ColorPalette.colorGreenDark,
            fontSize = 15.sp,
            fontWeight = y1.z_2.G
        )
    }
}
