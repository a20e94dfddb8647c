/*
 * Keeps the comment text and the button state in step: each edit stores the new text, then
 * recomputes activity from whether it is non-blank.
 */
package app.profile.report

import androidx.compose.runtime.MutableState
import app.ui.state.ActiveState

class CommentChangeHandler(
    private val commentState: MutableState<String>,
    private val buttonState: MutableState<ActiveState>
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        commentState.value = it
        buttonState.value = ActiveState.fromBoolean(
            commentState.value.isNotBlank(),
        )
    }
}
