package app.feed.ui

/**
 * A filter option shown as a chip in RequestTypeRow.
 */
interface RequestType{
    fun getRequestValue(): String
    /**
     * Returns a string resource id used as the chip's label.
     */
    fun getTitle(): Int // stringResId
}
