package app.onboarding

import app.creators.TabScreenCreator
import app.navigation.ScreenFactory

/** Screens opened by name: the role choice after sign-up (ChoiceWayFragment clears the account's showOnboarding). */
object Creators {
    val ONBOARDING: ScreenFactory = TabScreenCreator("app.membership.navigation.ChoiceWayFragment")

    /** The first-session task overview (the design system's StepDoneScreen): its trigger, ProfileViewModel.isTasksTriggered, is only reset. */
    val TASKS: ScreenFactory = TabScreenCreator("profile.tasks.ProfileTasksFragment")

    /** The switch to a creator account (app.profile7.ProfileFragment): only a merged lambda of the shipped build (app/media/MediaUtils) created it. */
    val SWITCH_TO_CREATOR: ScreenFactory = TabScreenCreator("app.profile7.ProfileFragment")
}
