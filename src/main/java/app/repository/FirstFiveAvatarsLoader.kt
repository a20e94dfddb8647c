/*
 * Gathers up to five non-empty avatar URLs from liked items by calling getLikes repeatedly with
 * the same page and pageSize. Only the cursor advances, starting from the one given to the
 * constructor.
 */
package app.repository

import app.result.NetworkResult

class FirstFiveAvatarsLoader(
    private val repository: LikesUseCase,
    private val page: Int,
    private val pageSize: Int,
    private val cursor: String? = null,
) {
    suspend fun load(): List<String> {

        val firstFiveAvatars = mutableListOf<String>()
        var localCursor = cursor

        // Pages through likes until enough avatars are collected, a request fails or no further page exists
        while (true) {
            val requestResult = repository.getLikes(page, pageSize, localCursor)
            if (requestResult is NetworkResult.Success) {
                val response = requestResult.data
                response.items.filter { it.avatarUrl.isNullOrEmpty().not() }.forEach { item ->
                    firstFiveAvatars.add(item.avatarUrl!!)
                }
                localCursor = response.nextCursor
                if (response.items.size < pageSize || response.nextCursor == null) {
                    break
                }
            } else if (requestResult is NetworkResult.Failure<*>) {
                break
            }
            if (firstFiveAvatars.size >= 5) break
        }
        // One page can add more than five, so the list is trimmed here: for example, pageSize 20
        // with every avatar set gives 20 entries and returns the first five.
        return firstFiveAvatars.take(5)

    }
}
