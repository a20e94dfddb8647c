package app.util

/** The file name a download of this URL is saved under (its last path segment), as the image viewer's download names it. */
fun String.toFileName(): String = cu.k_2.i(this)
