/*
 * Used as the cancel button's launch action; the suspend exit step runs inside the fragment's
 * lifecycle scope.
 */
package discover.search

import app.flow.InputMethodHelper
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope

// Hides the keyboard, then leaves the search screen.
internal class SearchLaunchAction(
    private val fragment: SearchFragment
) : Function0<Unit> {
    override fun invoke() {
        InputMethodHelper.hideKeyboard(fragment.mainActivity)
        fragment.lifecycleScope.launch {
            searchInit(fragment)
        }
    }
}
