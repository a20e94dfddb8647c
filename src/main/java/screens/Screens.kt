package screens

import app.navigation.ScreenFactory

/** The screens the role choice (ChoiceResultHandler) opens: Profile = the own profile (app.profile.ProfileDestination). */
object Screens {
    val Profile: ScreenFactory = app.profile.ProfileDestination
}

/** The intro tutorial going back where it was opened, as the Discover home's tutorial banner opens it (app.discover.NavigateOnClickAction). */
val BackScreen: ScreenFactory get() = app.settings.TutorialsScreen
