/*
 * Leaves the code screen with a BackTo navigation to its type's stored destination, and logs a
 * back event only for Register.
 */
package app.auth.screen

import analytics.AnalyticsEvent
import app.feed2.logEvent
import app.feed2.navigateTo
import app.navigation2.NavigationType

class ScreenExitAction(
    private val screenType: ScreenType,
    private val owner: AuthFragment
) : Function0<Unit> {

    override fun invoke() {
        val type = screenType
        if (type == ScreenType.Register) {
            logEvent(owner, AnalyticsEvent.Auth.Register.Back())
        }
        // A ScreenType whose screen is null throws here instead of navigating.
        val nextScreen = type.screen ?: throw Exception("mustnt be null")
        navigateTo(owner, nextScreen, NavigationType.BackTo, 4)
    }
}
