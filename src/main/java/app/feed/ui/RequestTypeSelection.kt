package app.feed.ui

/** A selected request type filter; null selects all types (the NFT tab's type selector). */
typealias RequestTypeSelection = RequestType?
