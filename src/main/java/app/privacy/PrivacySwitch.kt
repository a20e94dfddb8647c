/*
 * Draws an on/off switch whose track, thumb and alpha colors are built by
 * RequestDisposable.switchColors and handed to a material Switch. The switch shows the current
 * value of the given State and forwards each tap to the caller. The object offers a shorter entry
 * point that passes only the state, callback and modifier.
 */
package app.privacy

import androidx.compose.material.Switch
import androidx.compose.material.SwitchColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.design.ColorPalette
import app.ui.colors.RequestDisposable

@Composable
fun PrivacySwitch(
    checked: State<Boolean> = remember { mutableStateOf(true) },
    onCheckedChange: (Boolean) -> Unit = {},
    trackColor: Color = ColorPalette.colorWhite,
    alpha: Float = 1f,
    thumbColor: Color = ColorPalette.colorIvory,
    modifier: Modifier = Modifier,
) {
    // The colors are rebuilt from the three color parameters on each recomposition, with alpha
    // passed on as contentAlpha.
    val colors: SwitchColors = RequestDisposable.switchColors(
        trackColor = trackColor,
        thumbColor = thumbColor,
        contentAlpha = alpha
    )
    // Nothing here writes to checked, so the thumb moves only when the caller updates that State
    // from onCheckedChange.
    Switch(
        checked = checked.value,
        onCheckedChange = { onCheckedChange(it) },
        modifier = modifier,
        colors = colors
    )
}

/** The switch under the name the chat section (app.offer.GarmeBexSection) calls it by. */
object PrivacySwitch {
    /**
     * Track, thumb and alpha keep the top-level defaults of white, ivory and 1f.
     */
    @Composable
    fun Switch(checked: State<Boolean>, onCheckedChange: (Boolean) -> Unit, modifier: Modifier = Modifier) =
        PrivacySwitch(checked = checked, onCheckedChange = onCheckedChange, modifier = modifier)
}
