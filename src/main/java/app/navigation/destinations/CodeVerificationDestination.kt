/** The code screen for a texted code, as the phone screen opens it. */
package app.navigation.destinations

import app.auth.screen.AuthScreen
import app.navigation.Screen
import app.screens.PhoneLoginScreen

/** The code screen ([purpose]'s) for the code sent to [phone]; [requestId] is the add-phone answer's id, sent back with the code. */
fun codeVerificationDestination(purpose: AuthScreen.ScreenType, phone: String, requestId: String?) =
    Screen.from(PhoneLoginScreen(purpose, phone, null, requestId))
