/*
 * Binds one string to a selection callback as a no-argument function.
 */
package app.members

class StringSelectAction(
    private val value: String,
    private val onSelect: (String) -> Unit
) : () -> Unit {
    override fun invoke() {
        onSelect(value)
    }
}
