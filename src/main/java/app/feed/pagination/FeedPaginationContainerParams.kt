/*
 * Bundles the feed's tab, top-content period and filters; as a data class, equal combinations
 * compare equal and can share one pagination entry.
 */
package app.feed.pagination

import app.feed.FeedTab
import app.feed.ui.RequestType
import app.model2.NullableIntSource
import app.topcontent.TopContentPeriod

data class FeedPaginationContainerParams(
    val selectedTab: FeedTab,
    val topContentPeriod: TopContentPeriod,
    val nftFilter: RequestType?,
    val followingSelectedFilter: NullableIntSource
) : PaginationParams
