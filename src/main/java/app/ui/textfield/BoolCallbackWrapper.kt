/*
 * Wraps a Boolean callback in a class that forwards each call unchanged.
 */
package app.ui.textfield

class BoolCallbackWrapper(private val callback: (Boolean) -> Unit) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        callback(p1)
    }
}
