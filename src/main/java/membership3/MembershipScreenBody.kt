/*
 * Draws the submit button with the edit mode's text. derivedStateOf re-runs
 * MembershipCanSubmitCheck only when snapshot state it reads changes, and that result is the
 * button's state. MembershipSubmitHandler receives the click.
 */
package membership3

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.components.SubmitButton
import app.text.UiText

class MembershipScreenBody(private val screen: MembershipFragment) :
    @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val canSubmit = remember { derivedStateOf(MembershipCanSubmitCheck(screen)) }
        Box(Modifier.padding(16.dp)) {
            val text = UiText.fromResource(screen.editMode.buttonTextRes)
            val onSubmit = remember { MembershipSubmitHandler(screen) }
            SubmitButton(text = text, onClick = onSubmit, state = canSubmit)
        }
    }
}
