/*
 * Holds a computed width and height pair, as fitToScreenWidth returns.
 */
package attachment

data class FixedDimensionRation(
    val newWidth: Int,
    val newHeight: Int,
)
