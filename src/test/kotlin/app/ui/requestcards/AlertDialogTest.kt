/*
 * Tests the showAlertDialog extension on Context for two alert types. A helper builds a real
 * FragmentActivity in an AppCompat theme. Each test shows an alert, takes it as the latest dialog,
 * clicks a button and then drains the main looper, so work posted after the click has run before
 * the asserts.
 */
package app.ui.requestcards

import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** The top-up alerts: the negative button only where the alert names one; each button runs its callback, then dismiss runs. */
@RunWith(RobolectricTestRunner::class)
class AlertDialogTest {
    private fun context(): Context {
        val app = ApplicationProvider.getApplicationContext<Context>()
        // Registering FragmentActivity with the package manager lets Robolectric build it even
        // though the manifest does not declare it.
        Shadows.shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, FragmentActivity::class.java))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // AppCompat's AlertDialog needs an AppCompat theme on its context, so the activity is
        // wrapped in one.
        return ContextThemeWrapper(activity, androidx.appcompat.R.style.Theme_AppCompat)
    }

    @Test
    fun cancelTopUpNegativeButtonMailsSupportThenDismisses() {
        val calls = mutableListOf<String>()
        context().showAlertDialog(AlertType.CancelTopUp, cancelTopUpAction = { calls += "support" }, onDismiss = { calls += "dismiss" }, onPositive = { calls += "leave" })
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // Draining the looper runs anything the click posted, so both callbacks are recorded
        // before the list is compared.
        ShadowLooper.idleMainLooper()
        // Order matters: the negative action runs before the dismiss callback.
        assertEquals(listOf("support", "dismiss"), calls)
    }

    @Test
    fun minimumDepositHasOnlyThePositiveButton() {
        var positive = 0
        context().showAlertDialog(AlertType.MinimumDeposit, onPositive = { positive++ })
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // An alert type that names no negative button leaves that button in place but GONE, so
        // getButton does not return null.
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).visibility)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(1, positive)
    }
}
