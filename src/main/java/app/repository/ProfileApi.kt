package app.repository

import app.api.ApiService

class ProfileApi(
    val api: ApiService,
) {
    /** The signed-in user (GET user), as GetLevelsHolderJob reads the levels from it. */
    suspend fun getProfile() = api.getUser(null, null)
}
