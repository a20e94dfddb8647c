/*
 * Supplies the hosting activity's default ViewModel factory. It is used when a ViewModel is
 * created lazily at activity scope.
 */
package app.profile8

import androidx.lifecycle.ViewModelProvider
import app.auth2.BaseToolbarFragment

class FragmentViewModelFactoryProvider(
    private val fragment: BaseToolbarFragment
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }

}
