/*
 * Turns a feed tab, or a user's wall filter set, into one PostApi request and maps the result to a
 * page of request cards or to card stats. It keeps no state beyond the api, and each call issues
 * at most one request.
 */
package app.repository

import app.api.PostApi
import app.chat.type.ChatType
import app.model2.NullableIntSource as MembershipOption
import app.feed.FeedTab
import app.model2.NullableIntSource
import app.model2.value
import app.prefs.SessionManager
import app.profile3.FeedUnitType
import app.feed.ui.RequestType
import app.result.map
import app.result.NetworkResult
import com.quasavik.androidapp.api.model.pagination.PaginationItemsV3Response
import requestcard.RequestCardResponse

class ConnectionsUseCase(
    val api: PostApi,
    sessionManager: SessionManager
) {
    /**
     * Each tab maps its own response to a page of cards; only the Following and Nft branches use
     * page, requestType or source.
     */
    suspend fun fetchConnections(
        tab: FeedTab,
        items: ArrayList<Int>,
        limit: Int,
        page: Int,
        requestType: RequestType?,
        source: NullableIntSource
    ): NetworkResult<PaginationItemsV3Response<RequestCardResponse>?> = when (tab) {
        FeedTab.ForYou -> api.getPopularPosts(limit, items)
        // TopContent throws IllegalStateException through error() rather than returning a failed
        // result, so callers must not pass that tab.
        FeedTab.TopContent -> error("не должно быть в этом месте")
        FeedTab.Following -> {
            // The sentinel source loads the plain feed instead of membership posts
            if (source == NullableIntSource.Sentinels.nullSourceA) {
                api.getFeed(limit, page).map(PaginationV3FromResult)
            } else {
                // A source with value 7 sends page 7 and type users; a null value sends neither.
                api.getMembershipPosts(
                    membershipListId = limit,
                    limit = page,
                    page = source.value,
                    type = if (source.value == null) null else "users",
                    q = null,
                    after = null
                ).map(PaginatedItemsFromResponse)
            }
        }
        FeedTab.Nft -> {
            // Page is sent as the offset; a null requestType sends no request value.
            api.getNftPosts(
                limit = limit,
                offset = page,
                requestType = requestType?.requestValue
            ).map(PaginatedPageFromResponse)
        }
    }

    /**
     * Requests a post by profileId and maps it with CardStatsFromResult.
     */
    suspend fun fetchSubscriptions(profileId: Int) = api.getPost(
        profileId = profileId
    ).map(CardStatsFromResult)

    /**
     * Example: Posts, HIDDEN and any membership send type hidden, model posts and no membershipId;
     * All with membership value 5 sends no type, model memberships and membershipId 5.
     */
    suspend fun fetchFilteredItems(
        userId: Int?,
        unitType: FeedUnitType,
        limit: Int,
        page: Int,
        visibility: ChatType,
        requestType: RequestType?,
        membership: MembershipOption?
    ) = api.getUserWall(
        id = userId,
        // No visibility filter when all units of a selected membership are requested
        type = if (unitType == FeedUnitType.All && membership != null) null else when (visibility) {
            ChatType.PUBLIC -> "public"
            ChatType.HIDDEN -> "hidden"
        },
        limit = limit,
        model = when (unitType) {
            FeedUnitType.All -> if (membership != null) "memberships" else null
            FeedUnitType.Responses -> "responses"
            FeedUnitType.Posts -> "posts"
            FeedUnitType.Nfts -> "nft"
        },
        page = page,
        requestType = requestType?.requestValue,
        membershipId = if (unitType == FeedUnitType.All) membership?.value else null
    ).map(PaginatedListFromResponse)
}
