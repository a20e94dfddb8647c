// Waits, not compiled, until LinkActionsKt builds (with SheetItem and DialogFrame); it passed in a copy where they build: rename to .kt then.
package app.feed2

import android.content.Intent
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import app.bottomsheet.BottomSheetFragment
import basefragment.BaseFragment
import com.quasavik.androidapp.R
import com.quasavik.androidapp.databinding.BaseFragmentContentBinding
import com.quasavik.androidapp.ui.abstractClasses.mainActivity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J31's link rules (openLink): a mail address opens the mail composer, the own domain or an unconfirmed link opens at once, any other link first shows the redirect warning. */
@RunWith(RobolectricTestRunner::class)
class LinkRulesTest {
    class Host : BaseFragment<BaseFragmentContentBinding>() {
        override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> BaseFragmentContentBinding =
            BaseFragmentContentBinding::inflate

        override fun bindViews() {}
    }

    @Test
    fun eachKindOfLinkOpensWhereItBelongs() {
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            val host = Host()
            activity.supportFragmentManager.beginTransaction().add(R.id.fragmentContainer, host).commitNow()
            val started = shadowOf(activity)

            host.openLink("help@service.example")
            val mail = started.nextStartedActivity
            assertEquals(Intent.ACTION_CHOOSER, mail.action)
            assertEquals(Intent.ACTION_SENDTO, mail.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.action)

            host.openLink("https://service.example/Terms")
            assertEquals("https://service.example/terms", started.nextStartedActivity.dataString)

            // Unconfirmed: a link typed without a scheme gets https, a phone link stays as it is.
            host.openLink("Shop.example/Item", false)
            assertEquals("https://shop.example/item", started.nextStartedActivity.dataString)
            host.openLink("tel:+15550100", false)
            assertEquals("tel:+15550100", started.nextStartedActivity.dataString)

            host.openLink("https://other.example/page")
            shadowOf(Looper.getMainLooper()).idle()
            assertNull(started.nextStartedActivity)
            assertTrue(activity.supportFragmentManager.fragments.any { it is BottomSheetFragment })
        }
    }
}
