package app.fragment

import androidx.lifecycle.ViewModelProvider

/**
 * Supplies the activity's default factory. Throws when no activity is attached.
 */
class DefaultFactoryProducer(
    private val fragment: BaseContainerFragment<*>
):()->ViewModelProvider.Factory{
    override fun invoke() = fragment.requireActivity().defaultViewModelProviderFactory
}
