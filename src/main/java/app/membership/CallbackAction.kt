/*
 * Wraps a no-argument callback as a function object that calls it.
 */
package app.membership

class CallbackAction(
    private val onClick: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onClick()
    }
}
