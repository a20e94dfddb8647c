/*
 * Function0 wrapper whose invoke simply runs the wrapped action.
 */
package app.relink

class ActionInvoker(private val action: Function0<Unit>) : Function0<Unit> {
    override fun invoke() {
        action()
    }
}
