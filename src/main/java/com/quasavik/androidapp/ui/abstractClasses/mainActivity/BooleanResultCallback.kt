/*
 * Activity-result callback that receives each result typed as Any and treats it as a Boolean.
 */
package com.quasavik.androidapp.ui.abstractClasses.mainActivity

import androidx.activity.result.ActivityResultCallback

internal class BooleanResultCallback : ActivityResultCallback<Any> {
    @Override
    public override fun onActivityResult(result: Any) {
        // A null or non-Boolean result makes this cast throw.
        val granted: Boolean = result as Boolean
    }

    companion object {
        @JvmField val instance = BooleanResultCallback()
    }
}
