/*
 * Runs action only when called with true; a call with false does nothing.
 */
package app.subscription

class ToggleAction(
    private val action: Function0<Unit>
) : Function1<Boolean, Unit> {
    override fun invoke(isChecked: Boolean) {
        if (isChecked) action()
    }
}
