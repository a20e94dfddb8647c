package app.auth

import app.creators.TabScreenCreator
import app.navigation.ScreenFactory

/**
 * The screens of signing in and up: log in, sign up, reset the password with an emailed code. Created by class name
 * through the container's FragmentFactory, as the tab screens are.
 */
object AuthNavigation {
    val login: ScreenFactory = TabScreenCreator("app.ui.auth.LogInFragment")

    val signUp: ScreenFactory = TabScreenCreator("app.signup.SignUpFragment")

    val forgotPassword: ScreenFactory = TabScreenCreator("app.auth2.ForgotPasswordFragment")
}
