/*
 * Renders the help prompt as semibold 13sp ivory text through showStyledText. The whole label is
 * clickable without a ripple, and each tap is forwarded to the caller's onClick.
 */
package app.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.quasavik.androidapp.R
import app.resources.StringResource
import app.ui.loading.clickableWithoutRipple
import app.design.ColorPalette

@Composable
fun showHelpButton(onClick: () -> Unit) {
    showStyledText(
        text = StringResource.fromResource(R.string.need_help),
        color = ColorPalette.colorIvory,
        fontWeight = FontWeight.SemiBold,
        fontSize = 13.sp,
        modifier = Modifier.clickableWithoutRipple { onClick() },
    )
}
