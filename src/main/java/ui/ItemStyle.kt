/*
 * Holds an items list and its image loader together with display settings; only color and view can
 * be changed.
 */
package ui

import android.graphics.Color
import android.view.View
import com.stfalcon.imageviewer.loader.ImageLoader

class ItemStyle<T>(val items: List<T>, val callback: ImageLoader<T>) {
     var color: Int = Color.BLACK
     /**
      * Four padding values, all zero at creation.
      */
     val padding = IntArray(4)
     val selectable = true
     val animated = true
     val expanded = true
     var view: View? = null
}
