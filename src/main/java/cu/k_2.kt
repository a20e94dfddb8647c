package cu

import android.net.Uri

/** The app's own string helpers, called under this scrambled name. */
object k_2 {
    /** True when the text holds at least one character. */
    @JvmStatic
    fun n(text: CharSequence?): Boolean = !text.isNullOrEmpty()

    /** True when the text reads as a number. */
    @JvmStatic
    fun m(text: CharSequence?): Boolean = text?.toString()?.toDoubleOrNull() != null

    /** The text with its first letter in upper case ("pending" -> "Pending"). */
    @JvmStatic
    fun s(text: String): String = text.replaceFirstChar { it.titlecase() }

    /** The last path segment of a URL, as a download's title and file name ("https://host/a/b.jpg" -> "b.jpg"). */
    @JvmStatic
    fun i(url: String): String = Uri.parse(url).lastPathSegment ?: url
}
