/*
 * Draws the centred title, formatting the screen type's titleText resource with the fragment's
 * phoneNumber as its argument, in dark grey at 17sp with 16dp padding on each side.
 */
package app.auth.screen

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.design.ColorPalette

internal class TitleTextContent(private val screen: AuthScreen.ScreenType, private val viewModel: AuthFragment) {

    @Composable
    operator fun invoke() {
        // requireContext throws when the fragment is not attached, so this must compose only while
        // the fragment is attached.
        val context = viewModel.requireContext()
        Text(
            text = context.getString(
                screen.titleText,
                viewModel.phoneNumber
            ),
            color = ColorPalette.colorGrayDark,
            fontSize = 17.sp,
            modifier = Modifier.padding(horizontal = 16.dp),
            textAlign = TextAlign.Center
        )
    }
}
