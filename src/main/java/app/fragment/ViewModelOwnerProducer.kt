/*
 * Returns the host activity's default creation extras when invoked; the fragment must then be
 * attached.
 */
package app.fragment

import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelOwnerProducer(
    private val fragment: BaseContainerFragment<*>
):()->CreationExtras{
    override fun invoke() = fragment.requireActivity().defaultViewModelCreationExtras
}
