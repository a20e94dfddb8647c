/*
 * Callback that accepts a ConnectionFilter and ignores it entirely.
 */
package app.debug

import app.connections.ui.ConnectionFilter

object IgnoreResultConsumer : (ConnectionFilter) -> Unit {
    override fun invoke(it: ConnectionFilter) { }
}
