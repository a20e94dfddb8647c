/** Stand-in for StfalconImageViewer's image loader (the library is not served here): loads one image into a viewer page. */
package com.stfalcon.imageviewer.loader

import android.widget.ImageView

fun interface ImageLoader<T> {
    fun loadImage(imageView: ImageView, image: T)
}
