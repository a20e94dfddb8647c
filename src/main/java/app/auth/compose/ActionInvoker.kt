/*
 * Wraps a no-argument action as a function object; invoking it simply runs that action.
 */
package app.auth.compose

class ActionInvoker(
    private val action: () -> Unit
) : () -> Unit {
    override fun invoke() {
        action()
    }
}
