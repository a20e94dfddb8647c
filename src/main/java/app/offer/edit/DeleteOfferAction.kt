package app.offer.edit

/** What the offer delete sheet runs once the offer is deleted (the edit screen closes). */
typealias DeleteOfferAction = () -> Unit
