/** The request a response card answers (ResponseActions' OpenRequest): a media response's own; other cards have none. */
package app.feed2

import app.media2.MediaResponseItem
import app.model.media.MediaResponse
import app.model.response.PriceResponse
import membership5.CardData

val CardData.request: MediaResponse? get() = (this as? MediaResponseItem)?.request

/** The offer that request was made on (its price: ResponseActions' price sheet). */
val CardData.requestInfo get() = request?.getCustomOffer()

/** The price's amount in the property form ResponseActions reads (getAmount: 0 when unset). */
val PriceResponse.amount get() = getAmount()
