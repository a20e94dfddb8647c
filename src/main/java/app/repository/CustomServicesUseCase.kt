/*
 * Fetches the first page of up to 30 custom services for a customer id and keeps only its items,
 * cast unchecked to a list of communication responses.
 */
package app.repository

import app.api.PostApi
import app.membership.api.MembershipService
import app.result.map

class CustomServicesUseCase(
    val api: MembershipService
) {
    @Suppress("UNCHECKED_CAST")
    suspend fun getUserCustomServices(userId: Int?) =
        api.getCustomServices(
            customerId = userId,
            limit = 30,
            page = 1
        ).map(ItemsFromPageMapper) as app.result.NetworkResult<List<app.communication.CommunicationResponseV3>>
}
