/*
 * Shows an empty BottomSheetDialogFragment in a Robolectric activity and checks the order two
 * sheet helpers keep between closing and calling back. DismissAction closes the sheet before its
 * callback runs, so the callback sees the dialog not showing. SheetEventHandler calls back while
 * the dialog still shows and only then closes it. In both cases the sheet ends up removed from its
 * fragment manager.
 */
package bottomsheet

import android.content.ComponentName
import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowLooper

/** A sheet's buttons close the sheet and report the choice, in the order each action names. */
@RunWith(RobolectricTestRunner::class)
class SheetActionsTest {
    private fun showSheet(): BottomSheetDialogFragment {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Registers FragmentActivity with the package manager so Robolectric can build it as an
        // activity of this app.
        Shadows.shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, FragmentActivity::class.java))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The sheet's dialog is styled from this Material Components theme, set before show.
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents)
        val sheet = BottomSheetDialogFragment()
        sheet.show(activity.supportFragmentManager, "sheet")
        // show commits its fragment transaction asynchronously, so idling the main looper lets the
        // dialog appear before the test acts.
        ShadowLooper.idleMainLooper()
        return sheet
    }

    @Test
    fun dismissActionClosesTheSheetThenRunsCallback() {
        val sheet = showSheet()
        var shownWhenCalled: Boolean? = null
        // The callback records whether the dialog was showing at the moment it ran.
        DismissAction(sheet) { shownWhenCalled = sheet.dialog?.isShowing }.invoke()
        ShadowLooper.idleMainLooper()
        // false rather than null means the callback did run, and that it ran after the dialog was
        // hidden.
        assertEquals(false, shownWhenCalled)
        assertFalse(sheet.isAdded)
    }

    @Test
    fun resultHandlerReportsThenCloses() {
        val sheet = showSheet()
        var shownWhenCalled: Boolean? = null
        // Any ConnectionFilter serves as the reported value, so the first one is used.
        SheetEventHandler(sheet) { shownWhenCalled = sheet.dialog?.isShowing }.invoke(app.connections.ui.ConnectionFilter.values().first())
        ShadowLooper.idleMainLooper()
        // true means the callback ran while the sheet was still on screen.
        assertTrue(shownWhenCalled == true)
        assertFalse(sheet.isAdded)
    }
}
