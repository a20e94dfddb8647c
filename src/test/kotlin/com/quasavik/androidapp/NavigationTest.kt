/*
 * Drives MainActivity's global router directly under Robolectric and checks which fragment sits in
 * the fragment container after each call. The sequence is fixed: a new root, a forward screen,
 * then two exits. The second exit leaves no screen, so it finishes the activity.
 */
package com.quasavik.androidapp

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.navigation.Screen
import app.navigation.ScreenFactory
import com.quasavik.androidapp.ui.abstractClasses.mainActivity.MainActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** MainActivity's global router shows screens in R.id.fragmentContainer; back pops them, then closes the activity. */
@RunWith(RobolectricTestRunner::class)
class NavigationTest {
    /**
     * Screen factory that ignores the FragmentFactory it is given and returns the one fragment it
     * was built with, so the shown fragment can be compared by identity.
     */
    private class Make(val fragment: Fragment) : ScreenFactory {
        override fun create(argument: FragmentFactory) = fragment
    }

    @Test
    fun routerShowsScreensAndBackPopsThenFinishes() {
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            val router = activity.globalRouter.router
            // Idles the main looper first because the router's fragment transactions are posted
            // and not run at once; without this the container would still hold the previous
            // fragment.
            val shown = { ShadowLooper.idleMainLooper(); activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) }
            val first = Fragment()
            val second = Fragment()
            router.newRootScreen(Screen.ScreenUtils.replaceScreen(Make(first)))
            assertSame(first, shown())
            router.navigateTo(Screen.ScreenUtils.replaceScreen(Make(second)))
            assertSame(second, shown())
            router.exit()
            assertSame(first, shown())
            assertFalse(activity.isFinishing)
            // Exiting from the root has nothing left to pop, so the activity is closed; shown() is
            // called here only to run the posted work.
            router.exit()
            shown()
            assertTrue(activity.isFinishing)
        }
    }
}
