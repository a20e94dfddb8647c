/*
 * Wraps a fixed string, and invoking it hands that string to submitTextListener.
 */
package app.ui

class SubmitAction(
    private val textParam: String,
    private val submitTextListener: (String) -> Unit
) : Function0<Unit> {
    override fun invoke() {
        submitTextListener(textParam)
    }
}
