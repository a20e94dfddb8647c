package app.profile3

import androidx.fragment.app.Fragment

/**
 * Provides the default view model factory.
 */
internal class DefaultFactoryGetter(private val fragment: Fragment) : () -> Any {
    /**
     * Activity factory pairs with the activity store; throws if the fragment is detached.
     */
    override fun invoke() = fragment.requireActivity().defaultViewModelProviderFactory
}
