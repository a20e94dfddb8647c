/*
 * Forwards each Boolean to eventBus.setLoading on the DialogsControllerViewModel that
 * getDialogsControllerViewModel returns from the Lazy on every call.
 */
package app.feed2

import com.quasavik.androidapp.ui.viewModels.DialogsControllerViewModel

internal class DialogsLoadingSetter(
    private val viewModelProvider: Lazy<DialogsControllerViewModel>
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        viewModelProvider.getDialogsControllerViewModel().eventBus.setLoading(value)
    }
}
