/*
 * Function0 that reads viewModelStore from its activity on each call, keeping no ViewModelStore
 * reference of its own between calls.
 */
package com.quasavik.androidapp.ui.abstractClasses.mainActivity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class ViewModelStoreProvider2(private val activity: ComponentActivity) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
    @Override
    public override fun invoke(): ViewModelStore = activity.viewModelStore
}
