/*
 * Function0 wrapper around the held activity; every invoke runs h() on it anew and returns the
 * untyped result.
 */
package com.quasavik.androidapp.ui.abstractClasses.mainActivity

import androidx.activity.ComponentActivity
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class ActivityOwnerProvider11(private val activity: ComponentActivity) : Lambda<Any>(0), Function0<Any> {
    @Override
    public override fun invoke(): Any = activity.h()
}
