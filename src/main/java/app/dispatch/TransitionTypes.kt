package app.dispatch

import android.graphics.drawable.Drawable
import app.drawable.DrawableCallback
import app.image.ActionEvent
import app.image.ImageResult

/** What EffectRunner reports an image result to: the image's target, told of each drawable. */
interface ActionContext : DrawableCallback

/** Makes the EffectRunner for a target and an image result. */
interface HandlerFactory {
    fun create(handler: ActionContext, event: ImageResult): EffectRunner
}

/** The failed request's error drawable (Coil's ErrorResult.drawable), as EffectRunner reads it. */
fun ActionEvent.resultDrawable(): Drawable? = drawable
