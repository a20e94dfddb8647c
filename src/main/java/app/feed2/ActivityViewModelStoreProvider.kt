/*
 * Supplies the ViewModelStore of the fragment's host activity, and throws if the fragment is not
 * attached.
 */
package app.feed2

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
