/*
 * Navigates to the help center screen when invoked, with no checks or player handling.
 */
package app.profile3

import app.feed2.navigate
import app.navigation.Screen
import app.help.HelpCenterScreen as SupportScreenCreator

class OpenSupportAction(private val screen: ProfileFragment) : Function0<Unit> {
    override fun invoke() {
        val target = Screen.create(SupportScreenCreator)
        screen.navigate(target)
    }
}
