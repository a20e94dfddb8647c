/*
 * Returns the activity's default ViewModel factory on each call, so ViewModelLazy reads it only
 * when it creates a model.
 */
package app.flow

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class ComponentFactoryProvider(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
