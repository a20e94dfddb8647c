/*
 * Renders a scrolling column with one tappable row per test-credential entry, and each row shows
 * that entry's email and password. Tapping a row starts a login with those two values through the
 * fragment's auth view model. It then passes the resulting flow to observeAuthAction with error
 * reporting on and HttpExceptionLogger as the HTTP failure handler.
 */
package app.debug

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import analytics.TestCredentials
import app.design.ColorPalette
import app.design.Dimensions
import app.navigation2.NavigationType
import app.navigation.Screen.ScreenUtils
import app.feed2.navigateTo
import app.feed2.observeAuthAction
import app.navigation.ScreenFactory
import app.ui.scroll.ScrollableColumn

@Composable
fun AccountScreenContent(
    fragment: AuthFragment,
) {
    // The column scrolls, so any number of entries fits; rows are spaced 8dp apart inside 16dp of
    // outer padding.
    ScrollableColumn(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Rows follow the order of TestCredentials.entries, and an empty entries list leaves the
        // column blank.
        for( entry in TestCredentials.entries) {
            val user: String = TestCredentials.emailFor(entry)
            val password: String = TestCredentials.passwordFor(entry)
            // The label joins email and password with four spaces on a single line of text.
            val labelText = "$user    $password"
            // Modifier order matters here: background and clickable come before the inner 16dp
            // padding, so the indigo fill and the touch area both cover the padded text.
            Text(
                text = labelText,
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        color = ColorPalette.colorIndigo,
                        shape = Dimensions.spacing8,
                    )
                    .clickable {
                        // The credentials captured for this row are used, and each tap calls login
                        // again and observes a new flow.
                        fragment.observeAuthAction(
                            networkFlow = fragment.authViewModel.login(
                                user,
                                password
                            ),
                            reportError = true,
                            doOnHttpException = HttpExceptionLogger
                        ) {
                            // The trailing block replaces the stack with the main screen as a new
                            // global root.
                            fragment.navigateTo(
                                ScreenUtils.replaceScreen(ScreenFactory.MAIN),
                                NavigationType.GlobalNewRootScreen
                            )
                        }
                    }
                    .padding(16.dp),
                color = ColorPalette.colorWhite,
                fontSize = 17.sp,
            )
        }
    }
}
