/*
 * A function object whose invoke does nothing, for use as a default action.
 */
package app.ui.usercard

object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
