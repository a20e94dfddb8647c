/*
 * Maps a banner style number to its name, colour, icon, title and subtitle. Each mapper has its
 * own fallback, so any unknown number looks like style 0, and style 2 differs from 0 only in its
 * name.
 */
package app.discover

import com.quasavik.androidapp.R

/** How the top banner of BaseBannerActivity looks for each style: 0 default, 1 success, 2 info, 3 error. */
object BannerStyle {
    fun styleName(style: Int): String = when (style) {
        1 -> "success"
        2 -> "info"
        3 -> "error"
        else -> "default"
    }

    fun colorRes(style: Int): Int = when (style) {
        1 -> R.color.banner_success
        3 -> R.color.banner_error
        else -> R.color.bottom_tip
    }

    fun iconRes(style: Int): Int = if (style == 1) R.drawable.ic_check else R.drawable.ic_info

    fun titleRes(style: Int): Int = when (style) {
        1 -> R.string.banner_title_success
        3 -> R.string.banner_title_error
        else -> R.string.banner_title_info
    }

    fun subtitle(style: Int): String = if (style == 3) "Something went wrong" else "Done"
}
