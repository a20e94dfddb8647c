/*
 * Shared no-op action for callbacks that must do nothing.
 */
package app.ui.compose

object EmptyUnitAction : () -> Unit {
    override fun invoke() {

    }
}
