/*
 * Although it takes a fragment, it returns the host activity's ViewModelStore, so any view model
 * it backs is activity-scoped.
 */
package app.feed2

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import basefragment.BaseFragment

internal class FragmentViewModelStoreProvider(fragment: BaseFragment<*>) : () -> ViewModelStore {

    private val fragment: Fragment = fragment

    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
