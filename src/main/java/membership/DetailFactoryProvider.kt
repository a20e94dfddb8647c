/*
 * Supplies the host activity's default view-model factory, so view models are built as the
 * activity's would be.
 */
package membership

import androidx.lifecycle.ViewModelProvider
import basefragment.BaseFragment

class DetailFactoryProvider(val fragment: BaseFragment<*>) : () -> ViewModelProvider.Factory {
    override fun invoke() = fragment.requireActivity().defaultViewModelProviderFactory
}
