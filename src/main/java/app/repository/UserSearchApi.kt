/*
 * Three searchUsers overloads forward user queries to MembershipService, reshaping flags for the
 * API. The first passes its nineteen filters through in order, turns isAuthor into 1, 0 or null,
 * and returns the answer untyped. The Discover overload turns its four requestType flags into the
 * list of indexes set to exactly 1, so flags 0,1,0,1 become [1, 3] and a 2 counts as unset. The
 * event overload moves eventId to the front and sends shuffled as 1 or 0.
 */
package app.repository

import app.membership.api.MembershipService

class UserSearchApi(val api:MembershipService) {

    suspend fun searchUsers(
        userIds: ArrayList<Int>? = null,
        excludeUserIds: ArrayList<Int>? = null,
        profileId: Int? = null,
        messengerId: Int? = null,
        groupMessengerId: Int? = null,
        chatId: Int? = null,
        excludeUserId: Int? = null,
        chatTypeId: Int? = null,
        postId: Int? = null,
        excludeOwnerId: Int? = null,
        sourceId: Int? = null,
        sourceTypeId: Int? = null,
        searchText: String? = null,
        genderSearchId: Int? = null,
        naturalLike: Int? = null,
        interests: Int? = null,
        filterId: Int? = null,
        isAuthor: Boolean? = null,
        excludeSelectedUserId: Int? = null
    ): Any? {
        // the API expects the flag as 1/0
        val intBoolean = when {
            // A null isAuthor stays null rather than becoming 0, so an unset flag is passed on as
            // null.
            isAuthor == null -> null
            isAuthor == true -> 1
            else ->0
        }
        // Every argument is forwarded in its declared order, with intBoolean in isAuthor's place;
        // the result is returned as Any? and is not narrowed.
        return api.fetchUsers(
            userIds,
            excludeUserIds,
            profileId,
            messengerId,
            groupMessengerId,
            chatId,
            excludeUserId,
            chatTypeId,
            postId,
            excludeOwnerId,
            sourceId,
            sourceTypeId,
            searchText,
            genderSearchId,
            naturalLike,
            interests,
            filterId,
            intBoolean,
            excludeSelectedUserId
        )
    }

    /** One page of users matching the Discover filters (requestTypeN: 1 when type N is asked for) or of one section. */
    suspend fun searchUsers(
        categoryIds: List<Int>? = null,
        countryIds: List<Int>? = null,
        responseRateMin: Int? = null,
        responseRateMax: Int? = null,
        verifiedOnly: Int? = null,
        requestTypeZero: Int = 0,
        requestTypeOne: Int = 0,
        requestTypeTwo: Int = 0,
        requestTypeThree: Int = 0,
        contactCostMin: Int? = null,
        contactCostMax: Int? = null,
        followedOnly: Int? = null,
        searchQuery: String? = null,
        activeToday: Boolean? = null,
        sortMode: Int? = null,
        sectionId: Int? = null,
        limit: Int,
        offset: Int,
    ) = api.searchFilteredUsers(
        categoryIds, countryIds, responseRateMin, responseRateMax, verifiedOnly,
        listOf(requestTypeZero, requestTypeOne, requestTypeTwo, requestTypeThree).withIndex().filter { it.value == 1 }.map { it.index },
        contactCostMin, contactCostMax, followedOnly, searchQuery, activeToday, sortMode, sectionId, limit, offset
    )

    /** One page of the users of an event; the flag goes out as 1/0. */
    suspend fun searchUsers(pageLimit: Int, offset: Int, eventId: Int, limit: Int, shuffled: Boolean) =
        api.getEventUsers(eventId, pageLimit, offset, limit, if (shuffled) 1 else 0)
}
