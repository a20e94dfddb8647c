package app.callbacks

import android.widget.ImageView
import coil.load
import com.stfalcon.imageviewer.loader.ImageLoader

/** The full-screen image viewer's loader (MultiCallbackAdapter's kind 13, which can't be built with the rest of that class): Coil loads the image's url into the page. */
object FullScreenImageLoader : ImageLoader<String> {
    override fun loadImage(imageView: ImageView, image: String) {
        imageView.load(image)
    }
}
