/*
 * Returns the host activity's default view model factory, so view models are built by the
 * activity; throws if the fragment is detached.
 */
package app.auth.screen

import androidx.lifecycle.ViewModelProvider

internal class DefaultViewModelFactoryProvider(private val fragment: AuthFragment) :
    Function0<ViewModelProvider.Factory> {

    override operator fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
