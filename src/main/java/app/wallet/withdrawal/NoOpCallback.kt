/*
 * Singleton no-argument callback whose invocation has no effect and returns Unit.
 */
package app.wallet.withdrawal

object NoOpCallback : () -> Unit {
    override fun invoke() = Unit
}
