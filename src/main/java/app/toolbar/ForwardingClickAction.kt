/*
 * Wraps a lambda as a click action that just calls it.
 */
package app.toolbar

class ForwardingClickAction(
    private val action: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        action.invoke()
    }
}
