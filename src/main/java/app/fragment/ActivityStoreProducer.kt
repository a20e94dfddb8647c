/*
 * Returns the attached host activity's ViewModel store, so ViewModels are scoped to the activity.
 */
package app.fragment

import androidx.lifecycle.ViewModelStore

class ActivityStoreProducer(
    private val fragment: BaseContainerFragment<*>
):()->ViewModelStore{
    override fun invoke() = fragment.requireActivity().viewModelStore
}
