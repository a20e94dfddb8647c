/*
 * Singleton no-op action, the default onClick for Chip.
 */
package app.ui.chip

object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
