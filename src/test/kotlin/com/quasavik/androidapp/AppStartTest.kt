package com.quasavik.androidapp

import android.view.View
import androidx.lifecycle.Lifecycle
import com.quasavik.androidapp.ui.abstractClasses.mainActivity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // App needs the wiring (app/di) still being joined
class AppStartTest {
    @Test
    fun mainActivityStartsWithItsLayout() {
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            assertEquals(Lifecycle.State.RESUMED, activity.lifecycle.currentState)
            assertNotNull(activity.findViewById<View>(R.id.fragmentContainer))
        }
    }
}
