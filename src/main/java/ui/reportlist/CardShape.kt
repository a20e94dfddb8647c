/*
 * Selects which layout UserCard renders: the square card or the wide item.
 */
package ui.reportlist

enum class CardShape {
    SQUARE,
    WIDE
}
