package stubs

import okhttp3.HttpUrl

/**
 * The stand-in backend's leaderboard: the likes users got as creators and as requesters ("expert"),
 * ranked by count over the last day ("day") or all time; [userOf] gives a user's MembershipUser fields.
 */
class Leaderboard(private val userOf: (Int) -> Map<String, Any?>?) {
    class Like(val userId: Int, val asCreator: Boolean, val at: Long = System.currentTimeMillis())

    val likes = mutableListOf<Like>()

    /** The answer body of a leaderboard endpoint, or null when the route is not one of them. */
    fun answer(method: String, route: String, url: HttpUrl): Any? {
        if (method != "GET") return null
        if (route == "users/top-like-holders") {
            val asCreator = url.queryParameter("type") == "creator"
            val ranked = counts(url.queryParameter("period")).filterKeys { it.second == asCreator }.entries
                .sortedWith(compareByDescending<Map.Entry<Pair<Int, Boolean>, Int>> { it.value }.thenBy { it.key.first })
                .mapNotNull { userOf(it.key.first) }
            val size = url.queryParameter("countOfItems")?.toIntOrNull() ?: 20
            val page = url.queryParameter("page")?.toIntOrNull() ?: 1
            return mapOf("data" to mapOf(
                "items" to ranked.drop((page - 1) * size).take(size), "totalCount" to ranked.size,
                "currentTimestamp" to (System.currentTimeMillis() / 1000).toInt(), "countOfItems" to size,
            ))
        }
        val userId = Regex("users/(\\d+)/statistic").matchEntire(route)?.groupValues?.get(1)?.toInt() ?: return null
        val counts = counts(url.queryParameter("period"))
        return mapOf("data" to mapOf(
            "likeCountAsCreator" to (counts[userId to true] ?: 0), "likeCountAsExpert" to (counts[userId to false] ?: 0),
        ))
    }

    /** Likes per (user, as creator) within the period. */
    private fun counts(period: String?): Map<Pair<Int, Boolean>, Int> {
        val days = when (period) { "day" -> 1L; "month" -> 30L; "year" -> 365L; else -> null }
        val since = if (days != null) System.currentTimeMillis() - days * 24 * 60 * 60 * 1000L else Long.MIN_VALUE
        return likes.filter { it.at >= since }.groupingBy { it.userId to it.asCreator }.eachCount()
    }
}
