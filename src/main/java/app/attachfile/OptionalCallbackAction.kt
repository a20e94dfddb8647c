/*
 * A function object that calls the wrapped callback if it is present and does nothing otherwise.
 */
package app.attachfile

internal class OptionalCallbackAction(private val onClick: (() -> Unit)?) : () -> Unit {
    override fun invoke() {
        onClick?.invoke()
    }
}
