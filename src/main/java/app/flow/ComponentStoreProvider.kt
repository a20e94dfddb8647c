/*
 * Returns the activity's ViewModelStore on each call, so lazily created view models are scoped to
 * that activity.
 */
package app.flow

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ComponentStoreProvider(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
