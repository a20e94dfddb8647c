/*
 * Forwards invoke to the wrapped action, as a plain class instance.
 */
package app.ui.toolbar2

class ActionWrapper(private val action: () -> Unit):()->Unit {
    override fun invoke() = action.invoke()
}
