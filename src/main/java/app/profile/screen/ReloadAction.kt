package app.profile.screen

/**
 * Invoked when the chat screen must be reloaded.
 */
class ReloadAction(private val host: ChatFragment) : () -> Unit {
    override fun invoke() {
        // Delegates entirely to the host. This class keeps no state of its own.
        host.reload()
    }
}
