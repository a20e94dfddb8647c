/*
 * Wraps a no-argument lambda in a class that calls it on each invocation.
 */
package app.ui.chat

class InvokeAction(
    private val action: () -> Unit,
) : () -> Unit {

    override fun invoke() {
        action()
    }
}
