/*
 * Supplies the hosting activity's ViewModelStore, rather than the fragment's own, as a no-argument
 * function.
 */
package app.feed2

import androidx.lifecycle.ViewModelStore
import basefragment.BaseFragment

class FragmentViewModelStoreProvider2(
    private val fragment: BaseFragment<*>,
) : () -> ViewModelStore{
    override fun invoke(): ViewModelStore {
        return fragment
            .requireActivity()
            .viewModelStore
    }
}
