/*
 * Wraps a lambda in a function object that runs it on invoke.
 */
package app.ui.usercard

class ClickAction(private val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action()
    }
}
