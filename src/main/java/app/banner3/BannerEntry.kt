/*
 * A banner item with a title, an optional image URL and an integer id, plus a shared placeholder.
 */
package app.banner3

interface BannerEntry {
    val title: String
    val imageUrl: String?
    val id: Int

    companion object {
        /**
         * Placeholder entry with id -1 and no image URL.
         */
        val EMPTY = object : BannerEntry {
            override val title: String
                get() = ""
            override val imageUrl: String?
                get() = null
            override val id: Int
                get() = -1
        }
    }
}
