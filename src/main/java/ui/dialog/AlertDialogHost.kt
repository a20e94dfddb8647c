/*
 * Draws one radio button whose mark mirrors state; a click runs onDismiss only while visible.
 */
package ui.dialog

import androidx.compose.material.RadioButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.design.ColorPalette
import bf.h_2

object AlertDialogHost {
    @Composable
    fun showDialog(
        visible: Boolean = true,
        state: State<Boolean> = remember { mutableStateOf(false) },
        onDismiss: (() -> Unit)? = null
    ) {
        RadioButton(
            selected = state.value,
            onClick = if (visible) {
                {
                    onDismiss?.invoke()
                }
            } else null,
            colors = androidx.compose.material.RadioButtonDefaults.colors(ColorPalette.colorIvory, ColorPalette.colorAmber)
        )
    }
}
