/*
 * Wraps a fixed string, and calling it passes that string to the listener.
 */
package app.ui

class ConfirmAction(
    private val textParam: String,
    private val confirmTextListener: (String) -> Unit
) : Function0<Unit> {
    override fun invoke() {
        confirmTextListener(textParam)
    }
}
