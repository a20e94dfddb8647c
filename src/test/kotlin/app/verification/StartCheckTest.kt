/*
 * Starts MainActivity fresh for each case with one remote config key published, and reads which
 * fragment the start placed in the container. The published map reached from
 * FirebaseRemoteConfig.getInstance is changed by the test itself, and tearDown removes both keys
 * so values do not carry into other tests.
 */
package app.verification

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.fragment.app.Fragment
import androidx.test.core.app.ActivityScenario
import app.tech.TechAction
import app.tech.TechScreenFragment
import app.tech.TechScreenType
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.quasavik.androidapp.R
import com.quasavik.androidapp.ui.abstractClasses.mainActivity.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tutorial.TutorialFragment

/** J72: the start's remote config check: a minimal version above this app's (149) opens the update screen, is_block the blocked one. */
@RunWith(RobolectricTestRunner::class)
class StartCheckTest {
    /**
     * An empty compose rule is used because ActivityScenario, not the rule, launches the activity.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private val published = FirebaseRemoteConfig.getInstance().published

    @Before
    fun unstickComposeMain() = testing.unstickComposeMain()

    @After
    fun tearDown() {
        published.remove("minimal_version")
        published.remove("is_block")
    }

    /** Starts the app with remote config publishing [key] as [value]; the screen shown, [check] run while it shows. */
    private fun start(key: String, value: String, check: () -> Unit = {}): Fragment? {
        published[key] = value
        var shown: Fragment? = null
        // use closes the scenario when the block ends, so each start finishes with its activity
        // torn down.
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            compose.waitForIdle()
            // onActivity runs on the main thread; the fragment is captured into the outer variable
            // for the return.
            scenario.onActivity { shown = it.supportFragmentManager.findFragmentById(R.id.fragmentContainer) }
            // check runs while the activity is still open, before the scenario closes.
            check()
        }
        return shown
    }

    /**
     * The cast throws if the start showed any other fragment, which fails the case.
     */
    private fun Fragment?.techType() = (this as TechScreenFragment).getScreenType()

    @Test
    fun theStartOpensTheUpdateOrBlockedScreenThatRemoteConfigAsksFor() {
        // A minimal version equal to 149 is not above it, so the start goes on to the tutorial.
        assertTrue(start("minimal_version", "149") is TutorialFragment)
        // At 150 the minimal version is above 149, so the update screen shows with its button.
        assertEquals(TechScreenType.AppUpdate, start("minimal_version", "150") { compose.onNodeWithText("Update app").assertExists() }.techType())
        // Removing the key first means the third start sees only is_block.
        published.remove("minimal_version")
        assertEquals(TechAction.AppBlocked, (start("is_block", "true").techType() as TechScreenType.ApiProblem).actionOnTryAgain)
    }
}
