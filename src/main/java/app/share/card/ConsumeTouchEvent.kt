/*
 * Touch handler that reports every MotionEvent as handled by returning true.
 */
package app.share.card

import android.view.MotionEvent

object ConsumeTouchEvent : (MotionEvent) -> Boolean {
    override fun invoke(it: MotionEvent): Boolean {
        return true
    }
}
