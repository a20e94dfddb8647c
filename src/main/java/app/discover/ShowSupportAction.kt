/*
 * Replaces the owner's current screen with the one built from AnalyticsEvents.INSTANCE. No
 * analytics event is posted first.
 */
package app.discover

import app.feed2.navigateTo
import app.navigation.Screen
import events.AnalyticsEvents

class ShowSupportAction(val owner: CategoriesFragment) : () -> Unit {

    override fun invoke() {
        val screen =  Screen.ScreenUtils.replaceScreen(AnalyticsEvents.INSTANCE)

        owner.navigateTo(screen)
    }
}
