/*
 * Supplies the host activity's view-model store, sharing created view models across that activity.
 */
package membership

import androidx.lifecycle.ViewModelStore
import app.responses.PublishPostFragment

class ParentStoreProvider(val fragment: PublishPostFragment) : () -> ViewModelStore {
    override fun invoke() = fragment.requireActivity().viewModelStore
}
