/*
 * Wraps a Boolean callback in a class that forwards each value unchanged.
 */
package app.ui.textfield

internal class BooleanForwarder(private val onChange: (Boolean) -> Unit) : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {
        onChange(value)
    }

}
