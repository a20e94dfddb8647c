/*
 * Function object giving the default ViewModelProvider.Factory of its activity; the lookup happens
 * inside invoke each time, not when the object is created.
 */
package com.quasavik.androidapp.ui.abstractClasses.mainActivity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class ViewModelFactoryProvider8(private val activity: ComponentActivity) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
    @Override
    public override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
