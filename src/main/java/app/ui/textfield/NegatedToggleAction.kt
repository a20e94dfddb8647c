/*
 * Click callback that sends the inverse of the checked value captured at construction.
 */
package app.ui.textfield

internal class NegatedToggleAction(
    private val onToggle: (Boolean) -> Unit,
    private val checked: Boolean
) : Function0<Unit> {
    override fun invoke() {
        onToggle(!checked)
    }

}
