/*
 * Marks the card bottom bar's display mode; Shown is the only variant.
 */
package app.cards

sealed class ButtonType {
    object Shown : ButtonType()
}
