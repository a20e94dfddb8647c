/*
 * Renders a scrolling login section: a disabled text field bound to an empty remembered string,
 * then a button labelled with the log-in-or-sign-up string that starts in ActiveState.ACTIVE and
 * forwards its clicks to onLogInClick through LoginClickAdapter.
 */
package app.content2

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.content.Button
import app.membership.TextInputField
import app.ui.state.ActiveState
import app.resources.StringResource
import app.ui.scroll.ScrollableColumn
import com.quasavik.androidapp.R

@Composable
fun showLoginButton(
    onLogInClick: () -> Unit
) {
    ScrollableColumn(
        modifier = Modifier
            .padding(vertical = 16.dp)
    ) {
        val inputState = remember { mutableStateOf("") }
        TextInputField(inputState, enabled = false, modifier = Modifier)

        val loginText = StringResource(R.string.log_in_or_sign_up)

        // Keyed on onLogInClick, so the adapter is rebuilt only when the caller passes a different
        // callback, and recompositions give Button the same onClick instance.
        val clickAdapter = remember(onLogInClick) {
            LoginClickAdapter(onLogInClick)
        }

        Button(
            text = loginText,
            onClick = clickAdapter,
            initialState = ActiveState.ACTIVE,
            modifier = Modifier
                .padding(top = 60.dp)
                .padding(horizontal = 47.dp)
        )
    }
}
