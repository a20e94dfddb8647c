/*
 * Passes each Boolean to dialogStateStore.setCreateRequestFind on the lazily held
 * DialogsControllerViewModel; the first call makes the Lazy produce it.
 */
package app.feed2

import androidx.lifecycle.ViewModelLazy
import com.quasavik.androidapp.ui.viewModels.DialogsControllerViewModel

class DialogsLoadingEnabler(
    private val viewModelProvider: Lazy<DialogsControllerViewModel>
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        viewModelProvider.value.dialogStateStore.setCreateRequestFind(value)
    }
}
