/*
 * Wraps a SupportChannel callback and passes each channel to it unchanged.
 */
package bottomsheet

import app.support.SupportChannel

internal class ForwardingConsumer(private val consumer: (SupportChannel) -> Unit) :
    (SupportChannel) -> Unit {
    override fun invoke(it: SupportChannel) {
        consumer(it)
    }
}
