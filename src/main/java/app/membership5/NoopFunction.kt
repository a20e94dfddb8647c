/*
 * Singleton no-argument callback that does nothing, for required callback parameters.
 */
package app.membership5

object NoopFunction : () -> Unit {
    override fun invoke() = Unit
}
