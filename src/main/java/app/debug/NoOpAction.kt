/*
 * Shared no-argument callback whose invocation has no effect at all.
 */
package app.debug

object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
