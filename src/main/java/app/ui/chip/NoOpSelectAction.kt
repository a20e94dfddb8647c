/*
 * Singleton no-op action, the default onClick for SelectableChip.
 */
package app.ui.chip

object NoOpSelectAction : () -> Unit {
    override fun invoke() {
    }
}
