/*
 * Receives a nullable drawable at each load stage: placeholder, success or error.
 */
package app.drawable

import android.graphics.drawable.Drawable

interface DrawableCallback {
    fun onDrawablePlaceholder(drawable: Drawable?)
    fun onDrawableSuccess(drawable: Drawable?)
    fun onDrawableError(drawable: Drawable?)
}
