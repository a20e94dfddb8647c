package app.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.Creator

/**
 * Builds a screen's fragment from the container's FragmentFactory (Cicerone's Creator).
 */
interface ScreenFactory : Creator<FragmentFactory, Fragment> {
    override fun create(argument: FragmentFactory): Fragment

    /** This screen as the app's navigation opens it (Screen.create). */
    fun asScreen(): Screen = Screen.create(this)

    companion object {
        /** The screen showing [factory]'s fragment in place of the container's (Screen.ScreenUtils.replaceScreen). */
        fun replaceScreen(factory: ScreenFactory): FragmentScreen = Screen.ScreenUtils.replaceScreen(factory)

        /** Cicerone's default screen for [factory] (FragmentScreen.create). */
        fun create(factory: ScreenFactory): FragmentScreen = FragmentScreen.create(factory)

        /** The main screen: the bottom bar with its tabs, made by the container's FragmentFactory. */
        val MAIN: ScreenFactory = object : ScreenFactory {
            override fun create(argument: FragmentFactory): Fragment =
                argument.instantiate(ScreenFactory::class.java.classLoader!!, "app.auth.bridge.BottomNavigationFragment")
        }
    }
}
