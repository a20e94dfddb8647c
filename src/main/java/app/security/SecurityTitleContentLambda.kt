/*
 * Draws the security screen's simple toolbar, showing the security_title string and a back button
 * routed to the fragment.
 */
package app.security

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.toolbar.showSimpleToolbar
import com.quasavik.androidapp.R

class SecurityTitleContentLambda(
    private val fragment: SecurityFragment
) {

    @Composable
    operator fun invoke() {
        // The back action is remembered per fragment, so the toolbar gets the same callback on
        // each recomposition.
        val backAction = remember(fragment) { SecurityBackAction(fragment) }

        showSimpleToolbar(
            onBackClick = backAction,
            title = stringResource(R.string.security_title)
        )
    }

}
