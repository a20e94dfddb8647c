package app.feed2

import analytics.AnalyticsEvent
import app.navigation.Screen
import app.navigation.ScreenFactory
import app.navigation2.NavigationType
import basefragment.BaseFragment

/** The fragment helpers in the form the auth screens call them: the fragment given first. */
fun runActionsInActivity(fragment: BaseFragment<*>, vararg events: AnalyticsEvent) = fragment.postActionsToActivity(*events)

fun postActionsToActivity(fragment: BaseFragment<*>, vararg events: AnalyticsEvent) = fragment.postActionsToActivity(*events)

/** Opens the main screen (the bottom tabs) as the new root. */
fun BaseFragment<*>.openMainScreen() =
    navigateTo(Screen.ScreenUtils.replaceScreen(ScreenFactory.MAIN), NavigationType.NewRootScreen)

fun openMainScreen(fragment: BaseFragment<*>) = fragment.openMainScreen()
