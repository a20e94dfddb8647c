/*
 * Composes SocialAuthSection for the given fragment, passed as authRepository, and applies the
 * modifier handed in when this lambda was built.
 */
package app.profile8

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.auth2.BaseToolbarFragment

class ProfileContentLambda(
    private val authRepository: BaseToolbarFragment,
    private val modifier: Modifier
) {

    @Composable
    operator fun invoke() {
        SocialAuthSection(
            authRepository = authRepository,
            modifier = modifier
        )
    }

}
