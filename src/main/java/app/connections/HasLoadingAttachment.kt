/*
 * Reports whether any form attachment still holds NetworkResult.Loading. Null values count as not
 * loading.
 */
package app.connections

import app.result.NetworkResult

class HasLoadingAttachment(
    private val viewModel: OfferFragment,
) : Function0<Boolean> {
    override fun invoke(): Boolean {
        return viewModel.attachments.items
            .firstNotNullOfOrNull {
                val value = it.value
                if (value != null) {
                    value as? NetworkResult.Loading<*>
                } else {
                    null
                }
            } != null
    }
}
