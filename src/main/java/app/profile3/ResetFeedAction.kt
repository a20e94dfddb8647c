/*
 * Returns the profile feed to its start: the cursor is cleared, items are removed and the
 * pagination state is reset.
 */
package app.profile3

class ResetFeedAction(private val fragment: ProfileFragment) : () -> Unit {
    override fun invoke() {
        fragment.profileViewModel.setCursor(null)
        fragment.profileViewModel.clearItems()
        fragment.profileViewModel.paginationState.reset()
    }
}
