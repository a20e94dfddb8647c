/*
 * Wraps a plain callback in a function object that runs it when invoked.
 */
package app.connections4

class CallbackAction(private val callback: () -> Unit) :
    () -> Unit {
    override fun invoke() {
        callback()
    }

}
