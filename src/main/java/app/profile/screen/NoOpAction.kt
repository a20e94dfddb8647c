package app.profile.screen

/**
 * Does nothing when invoked.
 */
object NoOpAction : () -> Unit {
    /**
     * Fills a callback slot that must be supplied but needs no behaviour.
     */
    override fun invoke() {
    }
}
