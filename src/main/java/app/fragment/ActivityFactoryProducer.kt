/*
 * Returns the attached host activity's default ViewModel factory, looked up anew on each call.
 */
package app.fragment

import androidx.lifecycle.ViewModelProvider

class ActivityFactoryProducer(
    private val fragment: BaseContainerFragment<*>
):()->ViewModelProvider.Factory{
    override fun invoke() = fragment.requireActivity().defaultViewModelProviderFactory
}
