package app.membership.tiers

import app.data.BannersResponse

/**
 * Gives every item a null content type, so all items share one.
 */
internal val NoContentType: (BannersResponse) -> Any? = { null }
