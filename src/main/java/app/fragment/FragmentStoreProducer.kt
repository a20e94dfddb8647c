package app.fragment

import androidx.lifecycle.ViewModelStore

/**
 * Despite the name, returns the activity's store, not the fragment's. Throws when detached.
 */
class FragmentStoreProducer(
    private val fragment: BaseContainerFragment<*>
):()->ViewModelStore{
    override fun invoke() = fragment.requireActivity().viewModelStore
}
