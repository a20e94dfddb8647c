/*
 * Callback that accepts a SupportChannel and ignores it entirely.
 */
package app.debug

import app.support.SupportChannel

object IgnoreArgConsumer : (SupportChannel) -> Unit {
    override fun invoke(it: SupportChannel) { }
}
