/*
 * Contract for a selectable request type: a request value and a title.
 */
package app.feed.ui

interface RequestType{
    val requestValue: String
    val title: Int // stringResId
}
