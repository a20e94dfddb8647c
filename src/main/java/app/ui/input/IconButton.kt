/*
 * Wraps Material's IconButton in two composables: one shows the shared clear icon, the other draws
 * an amber-tinted vector. Each remembers a lambda keyed on onClick, so the same action is reused
 * until onClick changes.
 */
package app.ui.input

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import app.design.ColorPalette
import app.style.ProfileNameFormatter

@Composable
fun IconButton(onClick: () -> Unit = NoOpAction) {
    val onClickAction = remember(onClick) { { onClick() } }
    // The named content argument selects Material's IconButton, not this one-parameter overload.
    IconButton(onClick = onClickAction, content = InputIcons.ClearIcon)
}

@Composable
fun VectorIconButton(
    onClick: () -> Unit = NoOpClickAction,
    imageVector: ImageVector = ProfileNameFormatter.defaultIcon()
){
    val onClickAction = remember(onClick) { { onClick() } }
    IconButton(onClick = onClickAction) {
        Icon(
            painter = rememberVectorPainter(imageVector),
            contentDescription = "",
            modifier = Modifier,
            tint = ColorPalette.colorAmber
        )
    }
}
