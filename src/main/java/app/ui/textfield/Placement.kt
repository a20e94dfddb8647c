/*
 * Two-value choice of START or END, passed to LineTextAndButtonRow.
 */
package app.ui.textfield

enum class Placement {
    START, END
}
