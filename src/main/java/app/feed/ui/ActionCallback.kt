/*
 * Wraps a no-argument callback as a function object that runs it when invoked.
 */
package app.feed.ui

class ActionCallback(private val onConfirm: () -> Unit) : () -> Unit {
    override fun invoke() {
        onConfirm()
    }
}
