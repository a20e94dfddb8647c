/*
 * Draws a small ivory clickable text only when the screen type sets showReturnToMain; tapping it
 * replaces the current screen with MAIN.
 */
package app.auth.screen

import androidx.compose.foundation.clickable
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import app.design.ColorPalette
import app.feed2.navigateTo
import app.navigation.Screen
import app.navigation.ScreenFactory
import com.quasavik.androidapp.R

internal class ReturnToMainButtonContent(
    private val state: AuthScreen.ScreenType,
    private val viewModel: AuthFragment
) {
    @Composable
    operator fun invoke() {
        // When showReturnToMain is false nothing is emitted, so the text takes no space.
        if (state.showReturnToMain) {
            Text(
                modifier = Modifier.clickable { viewModel.navigateTo(Screen.ScreenUtils.replaceScreen(ScreenFactory.MAIN)) },
                text = stringResource(R.string.return_to_main_page),
                color = ColorPalette.colorIvory,
                fontSize = 13.sp
            )
        }
    }
}
