package app.creators

import app.auth.AuthNavigation
import app.navigation.ScreenFactory

/** The sign-up sheet's screens: log in, sign up, and the debug menu (app.debug.DebugMenuFragment, by class name). */
object ModalStackScreenCreator : ScreenFactory by AuthNavigation.login

object ScreenStackScreenCreator : ScreenFactory by AuthNavigation.signUp

object ProfileSetupScreenCreator : TabScreenCreator("app.debug.DebugMenuFragment")
