package app.ui

class SearchClearEffect(private val searchState: androidx.compose.ui.focus.FocusRequester) {
    /**
     * A suspend function, so it must run inside a coroutine. Each call asks searchState for focus.
     */
    suspend operator fun invoke() {
        searchState.requestFocus()
    }
}
