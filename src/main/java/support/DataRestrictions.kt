package support

/** Limited data use: the app sets no such restriction, so reports are always processed. */
object DataRestrictions {
    @JvmStatic
    fun isProcessingRestricted(): Boolean = false
}
