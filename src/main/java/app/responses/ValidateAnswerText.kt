package app.responses

/** No-op handler for answer text changes. */
object ValidateAnswerText : (String) -> Unit {
    /**
     * Accepts any text, including empty, and changes no state.
     */
    override fun invoke(answerText: String) {
    }
}
