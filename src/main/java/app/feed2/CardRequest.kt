/** The request a response card answers (ResponseActions' OpenRequest): a media response's own; other cards have none. */
package app.feed2

import app.media2.MediaResponseItem
import app.model.media.MediaResponse
import membership5.CardData

val CardData.request: MediaResponse? get() = (this as? MediaResponseItem)?.request
