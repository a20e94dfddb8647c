/*
 * Returns the host activity's view model store, so view models are held at activity scope.
 */
package app.auth.screen

import androidx.lifecycle.ViewModelStore

internal class FragmentViewModelStoreProvider(private val fragment: AuthFragment) :
    Function0<ViewModelStore> {
    override operator fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
