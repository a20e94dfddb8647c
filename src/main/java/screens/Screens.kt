package screens

import app.navigation.ScreenFactory

/** The screens the role choice (ChoiceResultHandler) opens: Profile = the own profile (app.profile.ProfileDestination). */
object Screens {
    val Profile: ScreenFactory = app.profile.ProfileDestination
}
