/*
 * Wraps the user-actions callback as a function object forwarding each invocation.
 */
package app.ui.profile2

internal class UserActionsClickAction(
    private val onUserActionsClick: () -> Unit,
) : () -> Unit{
    override fun invoke() {
        onUserActionsClick()
    }
}
