/*
 * Although it takes any Fragment, it returns the host activity's default ViewModel factory;
 * SocialNetworkSelectedHandler uses it as the factory for ProfileViewModel.
 */
package app.auth.bridge

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class FragmentViewModelFactoryLambda(private val fragment: Fragment) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
