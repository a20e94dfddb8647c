/*
 * Function object that forwards each invocation to the wrapped no-argument callback.
 */
package app.members

class ClickInvoker(
    private val onClick: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onClick()
    }
}
