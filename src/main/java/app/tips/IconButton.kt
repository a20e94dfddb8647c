package app.tips

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.design.ColorPalette
import app.ui.loading.thenIf as addIf
import app.ui.loading.clickableWithoutRipple

/**
 * Full-width overlay at 0.7 alpha; taps call onClick with no ripple.
 */
@Composable
public fun IconButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    // Semi-transparent layer that reports taps on it.
    Box(
        modifier = modifier
            .addIf(enabled) {
                // With enabled true, the layer also fills the available height.
                fillMaxSize()
            }
            .fillMaxWidth()
            .background(ColorPalette.overlay.copy(alpha = 0.7f))
            .clickableWithoutRipple { onClick() }
    )
}

/** [IconButton] as the profile header's tip overlay calls it: [isShowSwitcher] is [IconButton]'s enabled, [action] its onClick. */
@Composable
fun IconButton(modifier: Modifier = Modifier, action: () -> Unit, isShowSwitcher: Boolean) = IconButton(modifier, isShowSwitcher, action)
