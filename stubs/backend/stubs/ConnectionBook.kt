package stubs

import okhttp3.HttpUrl

/**
 * The stand-in backend's requests between accounts and the My Connections list they make: each
 * other account the caller sent a request to or got one from, with the counts of both ways.
 */
class ConnectionBook {
    class Request(val id: Int, val fromId: Int, val toId: Int, val type: String, val price: Float, val at: Long, var completed: Boolean = false) {
        var message = ""
        var isPrivate = false
        /** Set when the receiver opens it (PUT requests/view). */
        var viewed = false
        /** The receiver's answer (PUT requests/complete): an uploaded file's id and a comment. */
        var answerMediaId: Int? = null
        var answerComment: String? = null
        /** The answer of a request not kept private, published hidden on the receiver's wall (its publishResponseId). */
        var answerPostId: Int? = null
        /** Closed unanswered: by the sender (PUT requests/cancel) or by the receiver with a reason (PUT requests/reject). */
        var canceled = false
        var rejected = false
        var rejectReason: String? = null
    }

    val requests = mutableListOf<Request>()

    /** Records a request from one account to another, as sending it in the app does. */
    fun send(from: StubBackend.Account, to: StubBackend.Account, type: String, price: Float): Request =
        Request(requests.size + 1, from.id, to.id, type, price, System.currentTimeMillis() + requests.size).also { requests += it }

    /** GET my-connections?filter=all|incoming|outgoing&page=&countOfItems=: the newest connection first; a chat makes one too. */
    fun myConnections(me: StubBackend.Account, accounts: List<StubBackend.Account>, url: HttpUrl, chats: List<StubBackend.Chat> = emptyList()): Map<String, Any> {
        val mine = requests.filter { it.fromId == me.id || it.toId == me.id }
        val chatted = chats.filter { me in it.members }.groupBy { chat -> chat.members.first { it !== me }.id }
        val byUser = mine.groupBy { if (it.fromId == me.id) it.toId else it.fromId }
        val connections = (byUser.keys + chatted.keys).map { it to byUser[it].orEmpty() }.map { (otherId, list) ->
            val incoming = list.filter { it.toId == me.id }
            val outgoing = list.filter { it.fromId == me.id }
            Triple(accounts.first { it.id == otherId }, (list.map { it.at } + chatted[otherId].orEmpty().map { it.lastActivity }).max(), mapOf(
                "incomingCount" to incoming.size, "outgoingCount" to outgoing.size,
                "earned" to incoming.filter { it.completed }.sumOf { it.price.toDouble() },
                "badge" to incoming.count { !it.completed && !it.canceled && !it.rejected }, "unreadDiscussMessages" to 0,
            ))
        }.filter { (_, _, stats) ->
            when (url.queryParameter("filter")) {
                "incoming" -> stats["incomingCount"] != 0
                "outgoing" -> stats["outgoingCount"] != 0
                else -> true
            }
        }.sortedByDescending { it.second }
        val size = url.queryParameter("countOfItems")?.toIntOrNull() ?: 10
        val page = url.queryParameter("page")?.toIntOrNull() ?: 1
        return mapOf(
            "items" to connections.drop((page - 1) * size).take(size).map { (user, at, stats) ->
                mapOf("user" to user(user), "lastActivity" to at / 1000, "stats" to stats)
            },
            "totalCount" to connections.size, "currentTimestamp" to (System.currentTimeMillis() / 1000).toInt(), "countOfItems" to size,
        )
    }

    private fun user(a: StubBackend.Account) = mapOf(
        "userInfo" to mapOf("userId" to a.id, "firstName" to a.name, "lastName" to a.lastName, "nickname" to a.email.substringBefore('@')),
        "categories" to emptyList<Any>(), "communications" to emptyList<Any>(),
        "stats" to mapOf("followers" to 0, "following" to 0, "rating" to "0", "responses" to 0),
        "verify" to false, "tokenBalance" to 0.0, "avatars" to emptyList<Any>(),
    )
}
