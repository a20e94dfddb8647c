/*
 * Hides the soft keyboard using the focused view's window token; with no focused view, nothing
 * happens.
 */
package app.flow

import android.view.inputmethod.InputMethodManager
import com.quasavik.androidapp.ui.abstractClasses.mainActivity.MainActivity

object InputMethodHelper {
    /**
     * Hide the input method
     */
    fun hideKeyboard(activity: MainActivity) {
        val currentFocus = activity.getCurrentFocus()
        if (currentFocus != null) {
            // If the cast fails, the manager is null and the hide call is skipped.
            val inputMethodManager = activity.getSystemService("input_method") as? InputMethodManager
            inputMethodManager?.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0)
        }
    }
}
