/*
 * Click callback that reports a Plus step to its change handler.
 */
package app.offer.ui

internal class PlusClickHandler(
    private val onChange: (StepDirection) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onChange(StepDirection.Plus)
    }
}
