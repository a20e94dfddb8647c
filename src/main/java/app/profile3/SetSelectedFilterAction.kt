/*
 * Applies a filter choice. It posts a filter-change event with the chat type's key, then stores
 * the type as the view model's selected filter.
 */
package app.profile3

import analytics.AnalyticsEvent
import app.feed2.postActionsToActivity
import app.chat.type.ChatType

class SetSelectedFilterAction(private val fragment: ProfileFragment) : (ChatType) -> Unit {
    override fun invoke(value: ChatType) {
        fragment.postActionsToActivity(AnalyticsEvent.ClickEvent.MyProfile.FilterChange(value.key))
        fragment.profileViewModel.selectedFilter.value = value
    }
}
