package app.fragment

import androidx.lifecycle.ViewModelProvider

/**
 * Returns the activity's factory, not the fragment's. Throws when no activity is attached.
 */
class FragmentFactoryProducer(
    private val fragment: BaseContainerFragment<*>
):()->ViewModelProvider.Factory{
    override fun invoke() = fragment.requireActivity().defaultViewModelProviderFactory
}
