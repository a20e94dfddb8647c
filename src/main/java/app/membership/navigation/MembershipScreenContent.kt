/*
 * Renders the way-choice screen as a composable function object: the creator choice goes to
 * BecomeCreatorClickHandler, while the user choice logs a click event, selects the RalteNix bottom
 * tab and pops the activity to its root when one is attached.
 */
package app.membership.navigation

import analytics.AnalyticsEvent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.feed2.logAnalyticsEvents
import app.auth.bridge.BottomTab
import app.flow.popToRoot

internal class MembershipScreenContent(
    val fragment: ChoiceWayFragment,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Keyless remember captures fragment.isLoading on first composition and keeps that value
        // across recompositions without reading the property again.
        val uiState = remember { fragment.isLoading }

        ChoiceWayScreen(
            onChooseCreatorWay = BecomeCreatorClickHandler(fragment),
            onChooseUserWay = {
                fragment.logAnalyticsEvents(
                    AnalyticsEvent.ClickEvent.CategoryClickEvent("click_become_creator", "click_become_fan")
                )
                fragment.bottomNavViewModel.selectTab(BottomTab.RalteNix)

                fragment.mainActivityOrNull?.popToRoot()
            },
            isLoading = uiState,
        )
    }

}
