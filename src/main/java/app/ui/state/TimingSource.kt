package app.ui.state

import androidx.compose.ui.graphics.Color

/**
 * Supplies a button configuration's three background colours (see ColorPalette.buttonBackgroundColor).
 */
interface TimingSource {

    /**
     * First value of the configuration.
     */
    fun getEnterDelay(): Color

    /**
     * Second value of the configuration.
     */
    fun getExitDelay(): Color

    /**
     * Third value of the configuration.
     */
    fun getHoldDelay(): Color
}
