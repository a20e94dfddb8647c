/*
 * Hands out the activity's view-model store, fetched from the activity each time the getter is
 * invoked.
 */
package app.activity.viewmodel

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

private class ViewModelStoreGetter(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
