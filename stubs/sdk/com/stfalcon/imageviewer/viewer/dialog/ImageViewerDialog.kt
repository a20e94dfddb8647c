/** Stand-in for StfalconImageViewer's viewer dialog (the library is not served here): a full-screen dialog paging through the images, on the style's colour, its overlay view on top. */
package com.stfalcon.imageviewer.viewer.dialog

import android.app.Dialog
import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import ui.ItemStyle

class ImageViewerDialog<T>(context: Context, private val style: ItemStyle<T>) {
    /** The content fades in when the dialog shows. */
    var animateOpen = true

    private val root = FrameLayout(context).apply {
        setBackgroundColor(style.color)
        addView(ViewPager2(context).apply { adapter = Pages() })
        style.view?.let { addView(it) }
    }

    val dialog: Dialog = Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen).apply {
        setContentView(root)
        setOnShowListener { if (animateOpen) root.apply { alpha = 0f }.animate().alpha(1f) }
    }

    private inner class Pages : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = style.items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(ImageView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                scaleType = ImageView.ScaleType.FIT_CENTER
            }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
            style.callback.loadImage(holder.itemView as ImageView, style.items[position])
    }
}
