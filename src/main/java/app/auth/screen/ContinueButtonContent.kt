/*
 * Draws the auth screen header from the screen type's title resource: when showTopBar is set it
 * shows a simple toolbar whose action calls proceed through RetryLambda, otherwise just the title.
 */
package app.auth.screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.toolbar.showSimpleToolbar
import app.toolbar.showTitle

internal class ContinueButtonContent(val screenState: AuthScreen.ScreenType, val viewModel: AuthFragment) {
    @Composable
    operator fun invoke() {
        if (screenState.showTopBar) {
            showSimpleToolbar(
                RetryLambda(viewModel),
                stringResource(screenState.titleRes)
            )
        } else {
            showTitle(stringResource(screenState.titleRes))
        }
    }
}
