/*
 * Supplies the attached activity's ViewModelStore; calling it on a detached fragment throws.
 */
package app.feed2

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class RequireActivityViewModelStoreProvider(private val fragment: Fragment) :
    () -> ViewModelStore {

    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
