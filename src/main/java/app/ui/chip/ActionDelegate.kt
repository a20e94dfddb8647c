/*
 * Function object whose invoke simply calls the wrapped action lambda.
 */
package app.ui.chip

class ActionDelegate(val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action()
    }
}
