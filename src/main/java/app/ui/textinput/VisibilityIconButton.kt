/*
 * Renders the trailing eye button of a password field. The icon is chosen from the current
 * isPasswordVisible value, and clicks go to TrailingIconAction, which toggles visibility and
 * updates the shared mask state. The visible icon comes from the Material icons library. The
 * hidden-state icon is built once from vector path data and then kept in a file-level cache for
 * later recompositions.
 */
package app.ui.textinput

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import app.ui.input.PasswordFieldState
import app.ui.input.VectorIconButton

@Composable
internal fun VisibilityIconButton(
    state: PasswordFieldState.Visible,
    errorState: MutableState<VisualTransformation?>?
) {
    VectorIconButton(
        onClick = TrailingIconAction(state, errorState),
        imageVector = if (state.isPasswordVisible.value) {
            visibilityIcon()
        } else {
            // Builds the vector on first use and stores it, so later recompositions reuse the same
            // ImageVector.
            cachedVisibilityOff ?: buildVisibilityOff().also { cachedVisibilityOff = it }
        }
    )
}

private fun visibilityIcon(): ImageVector = Icons.Filled.Visibility

/**
 * Null until the first hidden-state render, then shared by every VisibilityIconButton in the
 * process.
 */
private var cachedVisibilityOff: ImageVector? = null

/**
 * Describes a 24 by 24 dp icon on a 24-unit viewport, filled black and made of four subpaths, each
 * ended by close.
 */
private fun buildVisibilityOff(): ImageVector =
    ImageVector.Builder(
        name = "Filled.VisibilityOff",
        defaultWidth = 24.dp, defaultHeight = 24.dp,
        viewportWidth = 24f, viewportHeight = 24f
    ).path(fill = SolidColor(Color.Black)) {
        // Coordinates are in viewport units. The Relative calls offset from the current pen point,
        // and the others are absolute positions.
        moveTo(12f, 7f)
        curveToRelative(2.76f, 0f, 5f, 2.24f, 5f, 5f)
        curveToRelative(0f, .65f, -.13f, 1.26f, -.36f, 1.83f)
        lineToRelative(2.92f, 2.92f)
        curveToRelative(1.51f, -1.26f, 2.7f, -2.89f, 3.43f, -4.75f)
        curveToRelative(-1.73f, -4.39f, -6f, -7.5f, -11f, -7.5f)
        curveToRelative(-1.4f, 0f, -2.74f, .25f, -3.98f, .7f)
        lineToRelative(2.16f, 2.16f)
        curveTo(10.74f, 7.13f, 11.35f, 7f, 12f, 7f)
        close()
        moveTo(2f, 4.27f)
        lineToRelative(2.28f, 2.28f)
        lineToRelative(.46f, .46f)
        curveTo(3.08f, 8.3f, 1.78f, 10.02f, 1f, 12f)
        curveToRelative(1.73f, 4.39f, 6f, 7.5f, 11f, 7.5f)
        curveToRelative(1.55f, 0f, 3.03f, -.3f, 4.38f, -.84f)
        lineToRelative(.42f, .42f)
        lineTo(19.73f, 22f)
        lineTo(21f, 20.73f)
        lineTo(3.27f, 3f)
        lineTo(2f, 4.27f)
        close()
        moveTo(7.53f, 9.8f)
        lineToRelative(1.55f, 1.55f)
        curveToRelative(-.05f, .21f, -.08f, .43f, -.08f, .65f)
        curveToRelative(0f, 1.66f, 1.34f, 3f, 3f, 3f)
        curveToRelative(.22f, 0f, .44f, -.03f, .65f, -.08f)
        lineToRelative(1.55f, 1.55f)
        curveToRelative(-.67f, .33f, -1.41f, .53f, -2.2f, .53f)
        curveToRelative(-2.76f, 0f, -5f, -2.24f, -5f, -5f)
        curveToRelative(0f, -.79f, .2f, -1.53f, .53f, -2.2f)
        close()
        moveTo(11.84f, 9.02f)
        lineToRelative(3.15f, 3.15f)
        lineToRelative(.02f, -.16f)
        curveToRelative(0f, -1.66f, -1.34f, -3f, -3f, -3f)
        lineToRelative(-.17f, .01f)
        close()
    }.build()
