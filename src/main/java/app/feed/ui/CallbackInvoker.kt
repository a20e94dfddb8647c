/*
 * Wraps a nullable callback as a function that does nothing when it is null.
 */
package app.feed.ui

class CallbackInvoker(
    val onDismiss: (() -> Unit)?,
) : () -> Unit {
    override fun invoke() {
        onDismiss?.invoke()
    }
}
