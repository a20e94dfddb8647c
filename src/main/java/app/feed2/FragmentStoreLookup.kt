/*
 * Gives the activity's ViewModelStore at call time, scoping view models to the activity, not the
 * fragment; throws if detached.
 */
package app.feed2

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class FragmentStoreLookup(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
