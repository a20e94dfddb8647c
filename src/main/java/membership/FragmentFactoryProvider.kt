/*
 * Supplies the host activity's default view-model factory; requireActivity throws if the fragment
 * is not attached.
 */
package membership

import androidx.lifecycle.ViewModelProvider
import basefragment.BaseFragment

class FragmentFactoryProvider(val fragment: BaseFragment<*>) : () -> ViewModelProvider.Factory {
    override fun invoke() = fragment.requireActivity().defaultViewModelProviderFactory
}
