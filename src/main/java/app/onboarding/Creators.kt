package app.onboarding

import app.creators.TabScreenCreator
import app.navigation.ScreenFactory

/** Screens opened by name: the role choice after sign-up (ChoiceWayFragment clears the account's showOnboarding). */
object Creators {
    val ONBOARDING: ScreenFactory = TabScreenCreator("app.membership.navigation.ChoiceWayFragment")
}
