/*
 * Returns the host activity's default view-model creation extras, which SendCodeAction uses when
 * it creates the profile view model.
 */
package app.auth.screen

import androidx.lifecycle.viewmodel.CreationExtras

class AuthFragmentBackStackOwner(private val fragment: AuthFragment) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return fragment.requireActivity().defaultViewModelCreationExtras
    }
}
