package app.profile3

import androidx.fragment.app.Fragment

/**
 * Provides the viewModelStore of the fragment's activity.
 */
internal class ViewModelStoreGetter(private val fragment: Fragment) : () -> Any {
    /**
     * Activity scope lets view models outlive this fragment; throws if detached.
     */
    override fun invoke() = fragment.requireActivity().viewModelStore
}
