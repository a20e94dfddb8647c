/*
 * Describes one profile list by account, tab, filters, user id and an optional timestamp, with
 * data-class equality over all seven fields deciding which params count as the same. Because the
 * timestamp takes part in that equality, withTimestamp with a new value yields params unequal to
 * the old ones.
 */
package app.feed.pagination

import app.chat.type.ChatType
import app.model2.NullableIntSource
import app.feed.ui.RequestType
import app.profile3.FeedUnitType

/**
 * The timestamp defaults to null, so params built without one equal params later reset with
 * withTimestamp(null).
 */
data class ProfilePaginationContainerParams(
    val isYourAccount: Boolean,
    val selectedTab: FeedUnitType,
    val filter: ChatType,
    val nftFilter: RequestType?,
    val userId: Int,
    val selectedAllFilter: NullableIntSource?,
    val timestamp: Long? = null
) : PaginationParams {
    // Copy of these params with another timestamp.
    fun withTimestamp(timestamp: Long?): ProfilePaginationContainerParams =
        ProfilePaginationContainerParams(
            isYourAccount,
            selectedTab,
            filter,
            nftFilter,
            userId,
            selectedAllFilter,
            timestamp
        )

    companion object {
        /** [withTimestamp] in its static form, as the profile's wall (FeedParamsContent) calls it. */
        fun withTimestamp(params: ProfilePaginationContainerParams, timestamp: Long?) = params.withTimestamp(timestamp)
    }
}
