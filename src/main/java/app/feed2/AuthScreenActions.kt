package app.feed2

import analytics.AnalyticsEvent
import app.navigation.Screen
import app.help.HelpCenterScreen
import basefragment.BaseFragment

/** The fragment helpers in the form the auth screens call them: the fragment given first. */
fun runActionsInActivity(fragment: BaseFragment<*>, vararg events: AnalyticsEvent) = fragment.postActionsToActivity(*events)


/** Opens the help center: every caller is a screen's help or support click. */
fun BaseFragment<*>.openMainScreen() = navigateTo(Screen.ScreenUtils.replaceScreen(HelpCenterScreen))

@JvmName("openMainScreenOf")
fun openMainScreen(fragment: BaseFragment<*>) = fragment.openMainScreen()
