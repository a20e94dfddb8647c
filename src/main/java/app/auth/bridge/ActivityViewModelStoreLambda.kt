/*
 * Supplies the host activity's ViewModelStore, so view models resolved through it are shared
 * across the whole activity rather than held per fragment.
 */
package app.auth.bridge

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreLambda(private val fragment: Fragment) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
