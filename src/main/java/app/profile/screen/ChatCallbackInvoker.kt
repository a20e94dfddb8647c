/*
 * Wraps a no-argument callback as a class that only runs it.
 */
package app.profile.screen

class ChatCallbackInvoker(private val onDone: () -> Unit) : () -> Unit {
    override fun invoke() {
        onDone()
    }
}
