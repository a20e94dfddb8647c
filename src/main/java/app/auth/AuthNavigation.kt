package app.auth

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.auth2.ForgotPasswordFragment
import app.navigation.ScreenFactory
import app.signup.SignUpFragment
import app.ui.auth.LogInFragment

/** The screens of signing in and up: log in, sign up, reset the password with an emailed code. */
object AuthNavigation {
    val login: ScreenFactory = object : ScreenFactory {
        override fun create(argument: FragmentFactory): Fragment = LogInFragment()
    }

    val signUp: ScreenFactory = object : ScreenFactory {
        override fun create(argument: FragmentFactory): Fragment = SignUpFragment()
    }

    val forgotPassword: ScreenFactory = object : ScreenFactory {
        override fun create(argument: FragmentFactory): Fragment = ForgotPasswordFragment()
    }
}
