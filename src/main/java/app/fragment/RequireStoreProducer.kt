/*
 * Returns the attached host activity's ViewModel store whenever it is invoked.
 */
package app.fragment

import androidx.lifecycle.ViewModelStore

class RequireStoreProducer(
    private val fragment: BaseContainerFragment<*>
):()->ViewModelStore{
    override fun invoke() = fragment.requireActivity().viewModelStore
}
