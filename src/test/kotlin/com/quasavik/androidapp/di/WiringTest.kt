package com.quasavik.androidapp.di

import androidx.lifecycle.ViewModelProvider
import app.ui.presentation.TopContentFragment
import com.quasavik.androidapp.R
import com.quasavik.androidapp.ui.abstractClasses.mainActivity.MainActivity
import com.quasavik.androidapp.ui.viewModels.AnalyticsEventsViewModel
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** N11: the activity and its screens get their view models and injected fields through the app's own wiring. */
@RunWith(RobolectricTestRunner::class)
class WiringTest {
    @Test
    fun activityAndScreensAreInjected() {
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            assertNotNull(activity.sessionManager)
            // MainActivity's view models come from ViewModelFactory, one per activity.
            assertSame(activity.userViewModel, ViewModelProvider(activity)[activity.userViewModel.javaClass])
            assertNotNull(ViewModelProvider(activity)[AnalyticsEventsViewModel::class.java])
            // A screen gets its fields from the fragment component when attached.
            val screen = TopContentFragment()
            activity.supportFragmentManager.beginTransaction().add(R.id.fragmentContainer, screen).commitNow()
            assertNotNull(screen.sessionManager)
        }
    }
}
