/*
 * Shared function object that does nothing when invoked.
 */
package app.ui.compose

object EmptyUnitLambda : () -> Unit {
    override fun invoke() {

    }
}
