/*
 * Runs the wrapped action when invoked, and does nothing if it is null.
 */
package app.banner3

class NullableActionRunner(
    val action: (() -> Unit)?
) : () -> Unit {
    override fun invoke() {
        action?.invoke()
    }
}
