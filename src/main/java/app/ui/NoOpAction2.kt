/*
 * A () -> Unit callback that does nothing when invoked.
 */
package app.ui

class NoOpAction2: Function0<Unit> {
    override fun invoke() { }
}
