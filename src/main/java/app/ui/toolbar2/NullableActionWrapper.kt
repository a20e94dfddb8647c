/*
 * Runs the action if present; with null, invoke does nothing.
 */
package app.ui.toolbar2

class NullableActionWrapper(private val action: (() -> Unit)?):()->Unit {
    override fun invoke() = action?.invoke() ?: Unit
}
