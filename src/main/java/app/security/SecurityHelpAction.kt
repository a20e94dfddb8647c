/*
 * Replaces the current screen with HelpScreens through the fragment's navigateTo.
 */
package app.security

import app.feed2.navigateTo
import app.navigation.Screen.ScreenUtils
import app.screens.HelpScreens

class SecurityHelpAction(
    private val fragment: SecurityFragment
) : () -> Unit {

    override fun invoke() {
        ScreenUtils.replaceScreen(HelpScreens).run { fragment.navigateTo(this) }
    }

}
