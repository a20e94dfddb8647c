package app.screens

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.auth.screen.AuthFragment
import app.auth.screen.AuthScreen
import app.navigation.ScreenFactory

/** The code screen (app.auth.screen.AuthFragment) for a code sent to [emailOrPhone]; [bindPhone] is the phone code's request id. */
class PhoneLoginScreen(
    val openFrom: AuthScreen.ScreenType,
    val emailOrPhone: String,
    val password: String?,
    val bindPhone: String?,
) : ScreenFactory {
    override fun create(argument: FragmentFactory): Fragment =
        AuthFragment().apply {
            arguments = bundleOf(
                "SCREEN_TYPE_TAG" to openFrom, "PHONE_TAG" to this@PhoneLoginScreen.emailOrPhone, "PASSWORD_TAG" to this@PhoneLoginScreen.password, "BIND_PHONE_I" to bindPhone,
            )
        }
}
