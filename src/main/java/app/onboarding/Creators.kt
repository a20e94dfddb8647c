package app.onboarding

import app.creators.TabScreenCreator
import app.navigation.ScreenFactory

/** Screens opened by name: the first-session task checklist (profile.tasks.ProfileTasksFragment, by class name). */
object Creators {
    val ONBOARDING: ScreenFactory = TabScreenCreator("profile.tasks.ProfileTasksFragment")
}
