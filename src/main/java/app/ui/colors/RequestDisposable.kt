package app.ui.colors

import androidx.compose.material.SwitchColors
import androidx.compose.material.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The switches' colours under the name their callers use: Compose's SwitchDefaults.colors with one track and one thumb colour. */
object RequestDisposable {
    @Composable
    fun switchColors(trackColor: Color, thumbColor: Color, contentAlpha: Float): SwitchColors = SwitchDefaults.colors(
        checkedThumbColor = thumbColor,
        checkedTrackColor = trackColor,
        checkedTrackAlpha = contentAlpha,
        uncheckedThumbColor = thumbColor,
        uncheckedTrackColor = trackColor,
        uncheckedTrackAlpha = contentAlpha,
    )
}
