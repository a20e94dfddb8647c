/*
 * Wraps a callback in a function object that simply calls it when invoked.
 */
package app.attachfile

internal class InvokeCallbackAction(private val onClick: () -> Unit) : () -> Unit {
    override fun invoke() {
        onClick()
    }
}
