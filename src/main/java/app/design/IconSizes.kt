/*
 * Float icon sizes; defaultSize and mediumSize both resolve to 16f at compile time.
 */
package app.design

object IconSizes {
    const val iconSize16 = 16f
    const val iconSize24 = 24f
    const val defaultSize = iconSize16
    const val mediumSize = defaultSize
}
