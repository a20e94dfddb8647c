package app.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

/**
 * Screen shown as a fragment; isReplace chooses replace or add in the container.
 */
interface Screen : app.router.Screen {

    fun createFragment(factory: FragmentFactory): Fragment

    val isReplace: Boolean

    object ScreenUtils {

        /**
         * Null key makes FragmentScreen fall back to the factory class name.
         */
        fun replaceScreen(factory: ScreenFactory<FragmentFactory, Fragment>): FragmentScreen {
            return FragmentScreen(factory, null, true)
        }
    }
}
