/** The debug menu's screens, under the names DebugMenuFragment opens them by; each fragment is made by class name. */
package app.debug

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.navigation.ScreenFactory

/** A screen whose fragment the container's FragmentFactory makes from its class name. */
private class DebugScreen(private val className: String) : ScreenFactory {
    override fun create(argument: FragmentFactory): Fragment =
        argument.instantiate(DebugScreen::class.java.classLoader!!, className)
}

/** Log in as a test account (AuthFragment). */
object StringChecks {
    val authByAccount: ScreenFactory = DebugScreen("app.debug.AuthFragment")
}

/** Choose the API server (ProfileFragment). */
object ServerScreens {
    val selectServer: ScreenFactory = DebugScreen("app.debug.ProfileFragment")
}

/** The design system and icon catalogue (DebugDesignSystemFragment). */
object EventParams {
    val designSystem: ScreenFactory = DebugScreen("designsystem.DebugDesignSystemFragment")
}
