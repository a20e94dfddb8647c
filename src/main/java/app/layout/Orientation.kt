/*
 * Names the two axes that RowColumnContent can lay its children along.
 */
package app.layout

enum class Orientation {
    ROW,
    COLUMN
}
