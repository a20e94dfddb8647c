/*
 * Shows a string resource as a 13sp red label, uppercased by default, with placement left to the
 * caller's Modifier.
 */
package app.ui.widgets

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import app.design.ColorPalette

object LabelText {
    @Composable
    fun ShowLabel(text: Int, needUppercase: Boolean = true, modifier: Modifier = Modifier) {
        // Kotlin's uppercase() ignores the device locale, so casing does not follow
        // language-specific rules.
        val uText = if(needUppercase) stringResource(text).uppercase() else stringResource(text)
        Text(
            text = uText,
            color = ColorPalette.colorRed,
            fontSize = 13.sp,
            modifier = modifier,
        )
    }
}
