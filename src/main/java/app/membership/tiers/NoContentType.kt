/*
 * Content-type lambda for lazy list items that always returns null.
 */
package app.membership.tiers

import app.banners.BannersResponse

internal val NoContentType: (BannersResponse) -> Any? = { null }
