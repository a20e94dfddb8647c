/*
 * Starts MainActivity twice under Robolectric in one test. The first run idles the main looper so
 * the start screen settles, finishes the tutorial fragment, and checks that the welcome screen
 * replaces it. The second run keeps the first run's app state and checks that the welcome screen
 * appears straight away.
 */
package tutorial

import app.welcome.WelcomeFragment
import com.quasavik.androidapp.R
import com.quasavik.androidapp.ui.abstractClasses.mainActivity.MainActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** J12: a first start opens the intro tutorial; its end opens the welcome screen, and later starts skip it. */
@RunWith(RobolectricTestRunner::class)
class TutorialTest {
    private fun MainActivity.screen() = supportFragmentManager.findFragmentById(R.id.fragmentContainer)

    @Test
    fun theTutorialShowsOnceThenTheWelcomeScreen() {
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            ShadowLooper.idleMainLooper()
            val tutorial = controller.get().screen() as TutorialFragment
            TutorialFragment.finishTutorial(tutorial)
            // Idling runs whatever finishing queued on the main looper before the screen is read.
            ShadowLooper.idleMainLooper()
            assertTrue(controller.get().screen() is WelcomeFragment)
        }
        // Robolectric resets nothing within one test, so this start shows what a later launch
        // sees.
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            ShadowLooper.idleMainLooper()
            assertTrue(controller.get().screen() is WelcomeFragment)
        }
    }
}
