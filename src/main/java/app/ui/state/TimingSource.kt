package app.ui.state

/**
 * Supplies three packed Long values for a button configuration.
 */
interface TimingSource {

    /**
     * First value of the configuration.
     */
    fun getEnterDelay(): Long

    /**
     * Second value of the configuration.
     */
    fun getExitDelay(): Long

    /**
     * Third value of the configuration.
     */
    fun getHoldDelay(): Long
}
