/*
 * Supplies the given activity's default view-model creation extras, read afresh from the activity
 * each time it is invoked.
 */
package app.activity.viewmodel

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

private class ComponentStateGetter(
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return activity.defaultViewModelCreationExtras
    }
}
