/*
 * Shows the help toolbar for the set-password step. When the step has no subtitle resource,
 * R.string.empty is used instead. Back goes to the screen's handleBackPress, and support opens the
 * main screen.
 */
package app.signup

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.auth2.BaseToolbarFragment
import app.feed2.openMainScreen
import app.toolbar.ToolbarFactory
import com.quasavik.androidapp.R

@Composable
fun SignUpSetPasswordContent(screen: SignUpSetPasswordFragment) {
    val subtitle = BaseToolbarFragment.AuthStep.SIGN_UP_SET_PASSWORD.subtitleRes ?:
        R.string.empty

    ToolbarFactory.showHelpToolbar(
        supportText = stringResource(subtitle),
        onBackClick = { screen.handleBackPress() },
        onSupportClick = { openMainScreen(screen) }
    )
}
