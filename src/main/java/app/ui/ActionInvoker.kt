/*
 * Wraps a no-argument lambda as a function object forwarding each call.
 */
package app.ui

class ActionInvoker(private val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action.invoke()
    }
}
