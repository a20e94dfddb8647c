/*
 * Returns the attached host activity's default ViewModel factory whenever it is invoked.
 */
package app.fragment

import androidx.lifecycle.ViewModelProvider

class RequireFactoryProducer(
    private val fragment: BaseContainerFragment<*>
):()->ViewModelProvider.Factory{
    override fun invoke() = fragment.requireActivity().defaultViewModelProviderFactory
}
