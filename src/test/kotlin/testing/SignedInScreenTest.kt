package testing

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import app.auth.bridge.BottomNavigationFragment
import app.auth.bridge.BottomTab
import com.quasavik.androidapp.R
import com.quasavik.androidapp.ui.abstractClasses.mainActivity.MainActivity
import org.junit.After
import org.junit.Before
import org.junit.Rule

/** A screen test run in MainActivity with a signed-in fan on the stand-in backend; Compose's shared main dispatcher is unstuck first. */
abstract class SignedInScreenTest {
    protected val signedIn = SignedInBackend()

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @Before
    fun unstickComposeMain() = testing.unstickComposeMain()

    @After
    fun tearDown() = signedIn.backend.shutdown()

    /** Selects a main tab as a tap on its bottom-bar item does. */
    protected fun selectTab(tab: BottomTab) = compose.runOnUiThread {
        (compose.activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as BottomNavigationFragment)
            .binding.bottomNavigation.selectedItemId = tab.tabId
    }
}
