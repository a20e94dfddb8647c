/*
 * Marks the tip tied to the profile's ownership type as shown in tip storage.
 */
package app.profile3

class ObserveNavigationStateAction(private val fragment: ProfileFragment) : () -> Unit {
    override fun invoke() {
        fragment.bottomNavigationViewModel.tipStorage.markShown(
            fragment.accountType.tip
        )
    }
}
