/*
 * Supplies a shared zero-argument action that does nothing when invoked.
 */
package app.membership5

object NoopAction : Function0<Unit> {
    override fun invoke() = Unit
}
