/*
 * Reads the role list, a V3Response around a List of Role, and sets one by id with a PUT read as
 * Unit; both calls carry @Membership.
 */
package app.api

import app.membership.api.Membership
import app.result.NetworkResult
import app.roles.Role
import net.v3.V3Response
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

interface RoleApi {
    /**
     * Gives the user the role with this id.
     */
    @Membership
    @PUT("users/roles/{roleId}")
    suspend fun setRole(
        @Path("roleId") roleId: Int
    ): NetworkResult<Unit>

    @Membership
    @GET("users/roles")
    suspend fun getRoles(): NetworkResult<V3Response<List<Role>>>
}
