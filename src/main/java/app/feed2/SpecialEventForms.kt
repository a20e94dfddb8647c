package app.feed2

import analytics.AnalyticsEvent
import basefragment.BaseFragment

/** An action's outcome event (a ResultEvent) posted to the activity, called with the fragment first as WebLinkFragment does. */
fun postSpecialEventToActivity(fragment: BaseFragment<*>, vararg events: AnalyticsEvent) = fragment.postActionsToActivity(*events)

/** The form the role choice (app.membership.navigation) logs its clicks by. */
fun BaseFragment<*>.logAnalyticsEvents(vararg events: AnalyticsEvent) = postActionsToActivity(*events)
