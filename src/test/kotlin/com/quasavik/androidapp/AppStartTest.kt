/*
 * Builds and fully starts MainActivity under Robolectric. It checks that the activity reaches
 * RESUMED, has its fragment container, and that the application's component is an AppComponent.
 */
package com.quasavik.androidapp

import android.view.View
import androidx.lifecycle.Lifecycle
import com.quasavik.androidapp.ui.abstractClasses.mainActivity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun mainActivityStartsWithItsLayout() {
        // setup() runs the lifecycle up to resumed, and use closes the controller afterwards,
        // which destroys the activity.
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            assertEquals(Lifecycle.State.RESUMED, activity.lifecycle.currentState)
            // The container is the view into which the app's fragments are placed.
            assertNotNull(activity.findViewById<View>(R.id.fragmentContainer))
            // The app joined its wiring: App created its component on start.
            assertTrue((activity.application as App).generatedComponent() is app.di.AppComponent)
        }
    }
}
