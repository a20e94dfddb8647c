/*
 * Shared no-argument callback that does nothing, the default row click handler.
 */
package app.ui.textfield

internal object EmptyAction : Function0<Unit> {
    override fun invoke() {}
}
