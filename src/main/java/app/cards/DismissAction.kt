/*
 * Wraps a nullable callback as a function that does nothing when it is null.
 */
package app.cards

class DismissAction(private val action: (() -> Unit)?) : () -> Unit {
    override fun invoke() { action?.invoke() }
}
