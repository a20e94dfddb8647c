package app.feed2

import analytics.AnalyticsEvent
import app.navigation2.NavigationType
import basefragment.BaseFragment
import com.github.terrakok.cicerone.Screen

/** postActionsToActivity and navigateTo in the form the bottom bar's lambdas call them: the fragment first, a null type for the default. */
fun postActionsToActivity(fragment: BaseFragment<*>, vararg events: AnalyticsEvent) = fragment.postActionsToActivity(*events)

fun navigateTo(fragment: BaseFragment<*>, screen: Screen, type: NavigationType?) =
    fragment.navigateTo(screen, type ?: NavigationType.NavigateTo)
