/*
 * Wraps a Boolean callback in a named class that forwards each call unchanged.
 */
package app.ui.textfield

class BoolCallbackAdapter(private val callback: (Boolean) -> Unit) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        callback(p1)
    }
}
