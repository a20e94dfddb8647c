package publish

import membership5.CardData

/** The card RalteNixPublishCoroutine loads by id (ConnectionsUseCase.fetchSubscriptions, GET posts/{id}) for its settings sheet. */
typealias PublishResponse = CardData
