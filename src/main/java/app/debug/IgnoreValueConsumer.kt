/*
 * Callback that accepts a SubscriptionSort and ignores it entirely.
 */
package app.debug

import app.profile.SubscriptionSort

object IgnoreValueConsumer : (SubscriptionSort) -> Unit {
    override fun invoke(it: SubscriptionSort) { }
}
