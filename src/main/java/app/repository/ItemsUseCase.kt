/*
 * Fetches a user through ApiService; userId defaults to null.
 */
package app.repository

import app.api.ApiService

class ItemsUseCase(val api: ApiService) {
    suspend fun getUser(userId: Int? = null) = api.getUser(userId, null)
}
