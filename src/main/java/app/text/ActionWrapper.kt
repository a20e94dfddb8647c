/*
 * Wraps a callback in a function object whose invoke runs that callback.
 */
package app.text

class ActionWrapper(
    val onClick: () -> Unit
) : () -> Unit {
    override fun invoke(
    ) {
        onClick()
    }
}
