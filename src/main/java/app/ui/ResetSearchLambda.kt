package app.ui

/**
 * The argument is ignored, and every call clears focus without forcing it (clearFocus(false)).
 */
class ResetSearchLambda(private val searchState: androidx.compose.ui.focus.FocusManager) : (androidx.compose.foundation.text.KeyboardActionScope) -> Unit {
    override fun invoke(p1: androidx.compose.foundation.text.KeyboardActionScope) {
        searchState.clearFocus(false)
    }
}
