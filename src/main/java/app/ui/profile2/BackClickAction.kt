/*
 * Wraps the back callback as a function object that forwards each invocation.
 */
package app.ui.profile2

internal class BackClickAction(
    private val onBackClick: () -> Unit,
) : () -> Unit{
    override fun invoke() {
        onBackClick()
    }
}
