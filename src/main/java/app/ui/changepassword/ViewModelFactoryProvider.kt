/*
 * Supplies the hosting activity's default view-model factory; it throws if called while the
 * fragment has no activity.
 */
package app.ui.changepassword

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider(
    private val fragment: Fragment,
) : () -> ViewModelProvider.Factory {

    override fun invoke() = fragment.requireActivity().defaultViewModelProviderFactory
}
