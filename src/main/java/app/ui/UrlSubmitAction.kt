/*
 * A no-argument callback that hands the current URL state value to onSubmit. The value must not be
 * null when it is invoked.
 */
package app.ui

import androidx.compose.runtime.MutableState

internal class UrlSubmitAction(
        private val urlState: MutableState<String?>,
        private val onSubmit: (String) -> Unit
) : Function0<Unit> {

    override fun invoke() {
        val value = urlState.value
        onSubmit(value!!)
    }
}
