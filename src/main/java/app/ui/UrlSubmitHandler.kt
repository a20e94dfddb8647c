/*
 * Reacts to an ActiveState for a URL field. When the state is active, it either submits the
 * field's current text or shows the DebugSetCustomUrl alert through the given context.
 */
package app.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import app.ui.requestcards.AlertType
import app.ui.requestcards.showAlertDialog
import app.ui.state.ActiveState

internal class UrlSubmitHandler(
        private val urlState: MutableState<String>,
        private val onUrlSubmit: (String) -> Unit,
        private val context: Context
) : Function1<ActiveState, Unit> {

    override fun invoke(state: ActiveState) {
        // An inactive state does nothing, even when the URL is valid.
        if (state.active) {
            // Only http(s) URLs are submitted; anything else shows an alert instead.
            if (urlState.value.startsWith("https://") || urlState.value.startsWith("http://")) {
                onUrlSubmit(urlState.value)
            } else {
                context.showAlertDialog(AlertType.DebugSetCustomUrl)
            }
        }
    }
}
