package app.ui

class SearchClearEffect(private val searchState: w0.q_2) {
    /**
     * A suspend function, so it must run inside a coroutine. Each call runs searchState.b.
     */
    suspend operator fun invoke() {
        searchState.b()
    }
}
