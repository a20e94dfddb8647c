/*
 * Builds the screen that takes a phone or email log-in, wrapping PhoneLoginScreen through
 * Screen.ScreenUtils.replaceScreen.
 */
package app.screens

import app.auth.screen.AuthScreen
import app.navigation.FragmentScreen
import app.navigation.Screen

object EmailOrPhoneNavigator {

    fun create(
        openFrom: AuthScreen.ScreenType,
        emailOrPhone: String,
        password: String? = null,
        bindPhone: String? = null,
    ): FragmentScreen {
        // password and bindPhone default to null, and createScreen never supplies bindPhone.
        return Screen.ScreenUtils.replaceScreen(PhoneLoginScreen(openFrom, emailOrPhone, password, bindPhone))
    }

    /** [create] under the name the log-in screen calls. */
    fun createScreen(openFrom: AuthScreen.ScreenType, emailOrPhone: String, password: String? = null) =
        create(openFrom, emailOrPhone, password)
}
