/*
 * Wraps a Boolean callback in a class that forwards each checked value unchanged.
 */
package app.bottomsheet

class BooleanCallbackAction(
    private val onChecked: (Boolean) -> Unit,
) : (Boolean) -> Unit {

    override fun invoke(checked: Boolean) {
        onChecked(checked)
    }
}
