/*
 * Returns the attached host activity's default creation extras, looked up anew on each call.
 */
package app.fragment

import androidx.lifecycle.viewmodel.CreationExtras

class ActivityOwnerProducer(
    private val fragment: BaseContainerFragment<*>
):()->CreationExtras{
    override fun invoke() = fragment.requireActivity().defaultViewModelCreationExtras
}
