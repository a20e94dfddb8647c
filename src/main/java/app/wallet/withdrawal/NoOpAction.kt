/*
 * Shared no-argument function that does nothing, for callbacks needing no action.
 */
package app.wallet.withdrawal

object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
