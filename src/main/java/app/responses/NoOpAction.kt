package app.responses

/**
 * Stateless, so one instance serves wherever a callback is required but nothing should happen.
 */
object NoOpAction : () -> Unit {
    override fun invoke() {
        // Ничего не делает
    }
}
