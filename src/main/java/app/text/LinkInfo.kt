/*
 * Holds a url string together with start and end integer positions.
 */
package app.text

data class LinkInfo(
    val url: String,
    val start: Int,
    val end: Int
)
