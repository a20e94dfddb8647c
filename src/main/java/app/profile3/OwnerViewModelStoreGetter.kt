package app.profile3

import androidx.fragment.app.Fragment

/**
 * Provides the default view model creation extras of the fragment's activity.
 */
internal class OwnerViewModelStoreGetter(private val fragment: Fragment) : () -> Any {
    /**
     * Extras come from the activity, matching the activity-scoped store; throws if detached.
     */
    override fun invoke() = fragment.requireActivity().defaultViewModelCreationExtras
}
