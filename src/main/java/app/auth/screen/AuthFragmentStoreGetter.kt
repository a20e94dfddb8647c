/*
 * Returns the host activity's ViewModelStore, so SendCodeAction's profile view model is shared
 * across the activity.
 */
package app.auth.screen

import androidx.lifecycle.ViewModelStore

class AuthFragmentStoreGetter(private val fragment: AuthFragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
