/*
 * Returns the host activity's ViewModel store when invoked; the fragment must then be attached.
 */
package app.fragment

import androidx.lifecycle.ViewModelStore

class ViewModelStoreProducer(
    private val fragment: BaseContainerFragment<*>
):()->ViewModelStore{
    override fun invoke() = fragment.requireActivity().viewModelStore
}
