/*
 * A string callback that ignores its argument, the default long-click handler for chat rows.
 */
package app.chat.input

object EmptyLinkHandler : (String) -> Unit {
    override fun invoke(it: String) { }
}
