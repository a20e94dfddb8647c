/*
 * Caches like state per id (a loading flag and up to five avatar URLs) for cards and fills it from
 * the paged likes API. getLikeState creates an entry on the first request: it uses the card's
 * _tags when they are present, and otherwise starts updateLikesForItem. That call marks the entry
 * loading on Main, pages through getLikes on IO five at a time, then writes the avatars and clears
 * loading on Main.
 */
package app.repository

import androidx.compose.runtime.mutableStateOf
import app.api.ApiService
import app.membership.MembershipUser
import app.result.NetworkResult
import app.result.map
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import membership5.CardData
import pagination.CursorPaginationResponse
import likes.LikeState
import likes.LikeStateSource

class LikesUseCase(val api: ApiService) : LikeStateSource {
    private val scope = CoroutineScope(Job())
    val likesCache = LinkedHashMap<Int, LikeState>()
    override fun getLikeState(card: CardData): LikeState {
        if (card.userId !in likesCache) {
            likesCache[card.userId] = LikeState(mutableStateOf(true), mutableStateOf(emptyList()))
            if (card._tags != null) {
                likesCache[card.userId]?.let {
                    it.avatars.value = card._tags!!
                    it.isLoading.value = false
                }
            } else {
                updateLikesForItem(card.userId)
            }
        }
        // Non-null, because the entry either already existed or was just created above.
        return likesCache[card.userId]!!
    }

    suspend fun getLikes(id: Int, limit: Int, cursor: String?) = api.getLikes("post", id, cursor, limit).map { it.data as CursorPaginationResponse<MembershipUser> }

    fun updateLikesForItem(id: Int) {
        scope.launch(Dispatchers.Main) {
            if (likesCache.containsKey(id)) {
                likesCache[id]?.isLoading?.value = true
            } else {
                likesCache[id] = LikeState(mutableStateOf(true), mutableStateOf(emptyList()))
            }
        }
        scope.launch(Dispatchers.IO) {
            val users = suspendCoroutine<List<String>> { cont ->
                val countToLoad = 5
                var cursor: String? = null
                val avatars = ArrayList<String>()
                // Each page runs in its own launch and shares cursor and avatars; a page is
                // started only after the previous one has updated them.
                fun fetch(): Job = scope.launch(Dispatchers.IO) {
                    val response = (getLikes(id, countToLoad, cursor) as? NetworkResult.Success)?.data
                    val items = response?.items
                    if (!items.isNullOrEmpty()) {
                        val list = items.mapNotNull { it.avatar }
                        // Caps the total at five; for example, with 3 held and 4 on this page,
                        // only 2 are added.
                        val listToAdd = list.take(countToLoad - avatars.size)
                        if (listToAdd.isNotEmpty()) avatars += listToAdd
                    }
                    // Asks for another page only while fewer than five avatars are held and this
                    // page had items; a failed call yields null items, so it resumes with what it
                    // has.
                    if (avatars.size != countToLoad && !items.isNullOrEmpty()) {
                        cursor = response?.next
                        if (cursor.isNullOrEmpty().not()) {
                            fetch()
                            // The newly launched page resumes cont later, so this launch must not
                            // resume it too.
                            return@launch
                        } else cont.resume(avatars)
                    } else cont.resume(avatars)
                }
                fetch()
            }
            withContext(Dispatchers.Main) {
                // Skips the write if the entry is no longer in the cache.
                val model = likesCache[id] ?: return@withContext
                model.isLoading.value = false
                model.avatars.value = users
            }
        }
    }
}
