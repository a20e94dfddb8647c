/*
 * Gives a DropDownItem whose label defaults to a fixed message action.
 */
package ui.dropdown

data class SimpleDropDownItem(override val text: String = "Mark message as free") : DropDownItem
