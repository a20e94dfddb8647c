/*
 * Hands an image result to a handler by calling onDrawableSuccess with the drawable from a
 * SuccessResult or an ActionEvent. Any other result is ignored. The nested Factory builds one
 * runner per handler and result pair.
 */
package app.dispatch

import app.drawable.DrawableCallback
import app.image.ActionEvent
import app.image.ImageResult
import coil.request.SuccessResult

class EffectRunner(@JvmField val handler: ActionContext, @JvmField val event: ImageResult) {

    fun dispatch() {
        val event = event
        val handler: DrawableCallback = handler
        when {
            event is SuccessResult -> handler.onDrawableSuccess(event.drawable)
            event is ActionEvent -> handler.onDrawableSuccess(event.resultDrawable())
        }
    }

    class Factory : HandlerFactory {

        override fun create(handler: ActionContext, event: ImageResult): EffectRunner {
            return EffectRunner(handler, event)
        }

        /**
         * Any two Factory instances are equal and share a class-based hash code, since they carry
         * no state.
         */
        override fun equals(other: Any?): Boolean {
            return other is Factory
        }

        override fun hashCode(): Int {
            return Factory::class.java.hashCode()
        }
    }
}
