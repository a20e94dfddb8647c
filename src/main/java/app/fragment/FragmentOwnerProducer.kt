package app.fragment

import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Returns the activity's extras, not the fragment's own. Throws if the fragment is detached.
 */
class FragmentOwnerProducer(
    private val fragment: BaseContainerFragment<*>
):()->CreationExtras{
    override fun invoke() = fragment.requireActivity().defaultViewModelCreationExtras
}
