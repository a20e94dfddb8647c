/*
 * Returns the activity's default view-model factory, looked up at each invocation rather than
 * captured when the getter is built.
 */
package app.activity.viewmodel

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

private class ViewModelFactoryGetter(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
