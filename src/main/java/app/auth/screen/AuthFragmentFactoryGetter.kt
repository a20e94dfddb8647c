/*
 * Returns the host activity's default view-model factory, which SendCodeAction uses as the factory
 * producer for the activity-scoped profile view model.
 */
package app.auth.screen

import androidx.lifecycle.ViewModelProvider

/** Simple factory provider. */
class AuthFragmentFactoryGetter(
    private val fragment: AuthFragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
