/*
 * Returns the attached host activity's default creation extras whenever it is invoked.
 */
package app.fragment

import androidx.lifecycle.viewmodel.CreationExtras

class RequireOwnerProducer(
    private val fragment: BaseContainerFragment<*>
):()->CreationExtras{
    override fun invoke() = fragment.requireActivity().defaultViewModelCreationExtras
}
