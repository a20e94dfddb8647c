/*
 * Applies each errorFlag value to the screen. It swaps the PIN background between the normal and
 * error selectors and copies the flag into the Compose error state. On an error it also refocuses
 * the field and reopens the keyboard.
 */
package app.auth.screen

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat
import androidx.activity.p_2.j0 as debugLog
import com.quasavik.androidapp.R

class PinErrorObserver(
    private val owner: AuthFragment,
    private val errorState: MutableState<Boolean>
) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        // A null or non-Boolean value throws here.
        value as Boolean
        debugLog("isError:$value")

        val backgroundResId = if (!value) {
            R.drawable.selector_enter_code_view_colors
        } else {
            R.drawable.selector_enter_code_view_error_colors
        }

        // Needs a live binding, which holds because the lifecycle-bound observer runs only while
        // the view is started.
        val d = owner.binding
        val backgroundDrawable = ContextCompat.getDrawable(owner.requireContext(), backgroundResId)
        d.smsEnterView.setPinBackground(backgroundDrawable)
        errorState.value = value

        if (value) {
            val editText = owner.binding.smsEnterView
            editText.requestFocus()
            val imm = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(editText, 0)
        }
    }
}
