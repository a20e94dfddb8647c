package cu

import android.net.Uri

/** The app's own string helpers, called under this scrambled name. */
object k_2 {
    /** True when the text holds at least one character. */
    @JvmStatic
    fun n(text: CharSequence?): Boolean = !text.isNullOrEmpty()

    /** True when the text reads as a whole number ("18", "5.0"; not "18.5"), which its callers then show without decimals. */
    @JvmStatic
    fun m(text: CharSequence?): Boolean = text?.toString()?.toDoubleOrNull()?.let { it % 1.0 == 0.0 } == true

    /** The text with its first letter in upper case ("pending" -> "Pending"). */
    @JvmStatic
    fun s(text: String): String = text.replaceFirstChar { it.titlecase() }

    /** The last path segment of a URL, as a download's title and file name ("https://host/a/b.jpg" -> "b.jpg"). */
    @JvmStatic
    fun i(url: String): String = Uri.parse(url).lastPathSegment ?: url

    /** An amount as the balance labels show it: at most two decimals, no trailing zeros (12.5 -> "12.5", 3.0 -> "3"). */
    @JvmStatic
    fun k(amount: Number?): String = java.text.DecimalFormat("0.##").format((amount ?: 0).toDouble())

    /** A link as typed, made openable: one without a scheme gets "https://" ("site.example/a" -> "https://site.example/a"; "tel:1" stays). */
    @JvmStatic
    fun j(url: String): String = if (Uri.parse(url).scheme == null) "https://$url" else url
}
