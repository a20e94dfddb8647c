/*
 * Adapts the fragment's navigateBack to a no-argument callback for the toolbar back button.
 */
package app.ui.changepassword

class NavigateBackAction(
    private val fragment: ChangePasswordFragment,
) : () -> Unit {

    override fun invoke() = fragment.navigateBack()
}
