/*
 * Returns the activity's ViewModelStore, so view models kept there are shared across that
 * activity's fragments; throws while detached.
 */
package app.feed2

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class FragmentStoreGetter(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
