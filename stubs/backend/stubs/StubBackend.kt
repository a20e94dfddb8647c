package stubs

import com.google.gson.Gson
import com.google.gson.JsonObject
import okhttp3.HttpUrl
import okhttp3.MultipartReader
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import java.net.InetAddress
import java.net.URLDecoder
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Stand-in for the app's backend, which can't be had: serves the endpoints the app declares
 * (under /api/v2/) and the notification WebSocket on 127.0.0.1, from real in-memory state.
 * `StubBackend().start()` returns the base URL to store as the app's `server_url` pref.
 */
class StubBackend(
    /** How long an access token is accepted before the client must refresh it. */
    var accessTokenLifetimeMillis: Long = 15 * 60 * 1000L,
) {
    class Account(val id: Int, val email: String, var password: String, var name: String = "", var lastName: String = "") {
        /** The profile's nickname (the part of the email before @ until the user sets one). */
        var nickname = email.substringBefore('@')
        /** False until the code emailed at sign-up is checked; sign-in answers errorCode 1 until then. */
        var emailConfirmed = true
        /** The phone number bound by a texted code (digits, no "+"), null until one is confirmed. */
        var phone: String? = null
        /** The profile's country (an id of the Discover countries), none until the user picks one. */
        var countryId: Int? = null
        /** The push token the device registered, empty when signed out. */
        var deviceToken = ""
        /** The role the account chose (users/roles/{id}): one of [ROLES]' names, none until chosen. */
        var role: String? = null
        /** Set when the admin suspends the account: its sign-in and signed-in calls answer 423, which the app shows as suspended. */
        var suspended = false
        /** True for an account made by sign-up until the app clears it (PUT user/ showOnboarding=false): it then asks for a role. */
        var showOnboarding = false
        /** Money: the spendable balance, what can be withdrawn, what is held (not yet paid out), saved cards, movements (newest first), KYC requests. */
        var balance = 0f
        var withdrawable = 0f
        var held = 0f
        val cards = mutableListOf<Map<String, Any>>()
        val history = mutableListOf<Map<String, Any>>()
        /** The notification history (user/notifications), newest first: a new follower, a paid top-up. */
        val notifications = mutableListOf<Map<String, Any>>()
        val kycRequests = mutableListOf<MutableMap<String, String>>()
        /** Top-ups asked for (id, amount, method, status "pending" until the checkout is paid, then "paid"). */
        val topUps = mutableListOf<MutableMap<String, Any>>()
        /** The tEGO the account was rewarded (finances/charges), newest first: created (seconds), tokens, comment; their sum is its tokenBalance. */
        val charges = mutableListOf<Map<String, Any>>()
        /** Ids of the accounts this one follows (their posts make up its Following feed) and its avatar url. */
        val following = mutableSetOf<Int>()
        /** The accounts this one blocked (user/ban), in the order blocked. */
        val banned = mutableSetOf<Int>()
        var avatar: String? = null
        /** The profile's about text (its description), none until the user writes one. */
        var about: String? = null
        /** The social networks linked to the account, by network key: nickname, type, profileUrl (null: it needs a relink). */
        val socials = linkedMapOf<String, MutableMap<String, String?>>()
        /** The contact costs switched on (communication/attach): name (chat, image, video, text), price, isEnable. */
        val communications = mutableListOf<Map<String, Any>>()
        /** The profile's own categories (category/attach: ids of the Discover categories), none until chosen. */
        var categoryIds = listOf<Int>()
        /** Counters the socket reports in UserStatUpdatedEvent. */
        val stats = linkedMapOf(
            "badge" to 0, "incomingMessagesCount" to 0, "outgoingMessagesCount" to 0,
            "inactiveRequestsCount" to 0, "completedRequestsCount" to 0,
            "activeUnviewedRequestsCount" to 0, "activeViewedRequestsCount" to 0,
        )
        /** The first-session task counters (user/stat/onboarding); a share adds to profileShareCount. */
        val onboarding = linkedMapOf(
            "completedRequestCount" to 0, "likesCount" to 0, "outgoingRequestCount" to 0, "profileFilled" to 0,
            "selfPostCount" to 0, "profileShareCount" to 0, "creatorsFollowed" to 0, "balanceTopUp" to 0,
            "contactConstChange" to 0, "addedMemberships" to 0,
        )
    }

    /** A signed-in device: its current access token and the refresh token kept for it. */
    class Session(val account: Account, var accessToken: String, var accessExpiresAt: Long, var refreshToken: String?)

    /** A post on an author's wall: who liked it and who has seen it in For You. */
    class Post(val id: Int, val author: Account, val text: String, val nftTokenId: Int? = null) {
        val publishedAt = System.currentTimeMillis() / 1000
        var hidden = false
        var private = false
        val likedBy = mutableListOf<Int>()
        val viewedBy = mutableSetOf<Int>()
        val comments = mutableListOf<Comment>()
        /** The pay tag the post was published under (create-self's tagId), none by default. */
        var payTagId: Int? = null
        /** The uploaded file the post carries (create-self's mediaId), none by default. */
        var mediaId: Int? = null
    }

    /** An NFT minted from a post (the post carries its token id): creator, owner, listed price in tEGO (text), contract, mint hash. */
    class Nft(val tokenId: Int, val creator: Account, var owner: Account, var price: String, val contractAddress: String, val txHash: String)

    /** A comment on a post: who wrote it, its text and when (seconds). */
    class Comment(val id: Int, val author: Account, val text: String, val at: Long)

    class Upload(val id: Int, val name: String, val contentType: String?, val bytes: ByteArray, val tag: String?)

    /** A chat between two accounts (the second is its expert, whom each message of the first costs its price), its price per message and the messages sent in it (oldest first). */
    class Chat(val id: Int, val members: List<Account>, val pricePerMessage: Int = 0) {
        class Message(val id: Int, val senderId: Int, val text: String, val mediaIds: List<Int>, val at: Long) {
            /** Set when the receiver marks the message free (PUT chats/messages/set-free). */
            var free = false
            /** Set when the receiver reads it (PUT chats/messages/read). */
            var read = false
        }
        val messages = mutableListOf<Message>()
        /** Its topic (chats/create's title) and when it started (ms). */
        var title: String? = null
        val at = System.currentTimeMillis()
        /** When anything last happened in it (ms): its last message, else its start. */
        val lastActivity get() = messages.lastOrNull()?.let { it.at * 1000 } ?: at
    }

    private val gson = Gson()
    private val server = MockWebServer()
    private val lock = Any()
    val accounts = mutableListOf<Account>()
    val sessions = mutableListOf<Session>()
    val uploads = mutableListOf<Upload>()
    val posts = mutableListOf<Post>()
    val chats = mutableListOf<Chat>()
    val nfts = mutableListOf<Nft>()
    /** The banners of each feed tab, by the tab's unit name (unit_for_you, unit_following...). */
    val banners = mutableMapOf<String, MutableList<Map<String, Any?>>>()
    /** The benefit ideas a membership can list (references/benefits/membership: id, title), as the admin sets them up. */
    val benefitIdeas = mutableListOf<Map<String, Any>>()
    /** Each Discover event's users (events/{id}/users), by event id, as the admin sets them up. */
    val eventUsers = mutableMapOf<Int, MutableList<Int>>()
    /** Discover's events (GET events: id, title, description, imageUrl, specs of id and name) and each spec's users (events/{id}/users?specId=), by spec id. */
    val events = mutableListOf<Map<String, Any?>>()
    val specUsers = mutableMapOf<Int, MutableList<Int>>()
    /** Reports users sent (POST report): reporterId and the body's userId, publishId, typeId, comment. */
    val reports = mutableListOf<Map<String, Any?>>()
    /** The reasons a report can give (GET report/reasons): id and title each, as the admin sets them up. */
    val reportReasons = mutableListOf<Map<String, Any>>()
    /** Each request's discussion (requests/{id}/messages), oldest first: id, userId, text, mediaIds, read, timestamp. */
    val requestMessages = mutableMapOf<Int, MutableList<MutableMap<String, Any?>>>()
    /** Analytics events the app sent (body: appsflyerId and params) and the track ids it logged. */
    val analyticsEvents = mutableListOf<JsonObject>()
    /** The events the analytics gateway got (the app's `gateway_url` pref points it here). */
    val gatewayEvents = mutableListOf<JsonObject>()
    val trackIds = mutableListOf<String>()
    /** Invite codes the server accepts, the account ids that applied each, and the addresses sent a verification email. */
    val inviteCodes = mutableMapOf<String, MutableList<Int>>()
    val verificationEmails = mutableListOf<String>()
    /** The payment settings GET config serves (one item under "data"), keyed as the server names them. */
    val paymentConfig = linkedMapOf<String, Number>(
        "services.payment.min_payout_amount" to 20, "services.payment.payout_fee" to 0.05f, "services.payment.transaction_fee" to 2.5f,
    )
    /** The top-up methods the payment side offers (GET finances/top-up/methods); a top-up names one. */
    val topUpMethods = mutableListOf<Map<String, Any>>(mapOf("id" to "card", "name" to "card", "logoUrls" to emptyList<String>()))
    /** The tEGO holder levels (GET gamification/levels), lowest first: level, title, available, abilities (title, description...), price; as the admin sets them up. */
    val levels = mutableListOf<Map<String, Any?>>()
    /** Memberships users made (id, ownerId, title, description, image, price, benefits, tiers) and the buys of them. */
    val memberships = mutableListOf<MutableMap<String, Any?>>()
    val membershipPurchases = mutableListOf<Map<String, Any?>>()
    /** Fans' subscriptions to memberships (membershipId, buyerId, status "active" or "cancelled", paidUntil in ms). */
    val membershipSubscriptions = mutableListOf<MutableMap<String, Any?>>()
    /** Creators' custom offers (id, ownerId, responseType, title, description, daysToComplete, price, order). */
    val offers = mutableListOf<MutableMap<String, Any?>>()
    /** The last verification code emailed to each address (lower case), as the mailbox would show it. */
    val emailCodes = mutableMapOf<String, Int>()
    /** The last code texted to each phone number (digits, no "+"), as the phone would show it, and the request id it answers to. */
    val smsCodes = mutableMapOf<String, String>()
    private val smsRequests = mutableMapOf<String, String>()
    /** Discover: categories, countries, creators and the sections listing them. */
    val discover = DiscoverCatalog().apply {
        accounts = { synchronized(lock) { this@StubBackend.accounts.map { DiscoverCatalog.Creator(it.id, it.name, it.lastName, it.nickname, emptyList(), it.countryId, emptyMap()) } } }
    }
    /** Likes users got as creators and requesters, which the leaderboard ranks. */
    val leaderboard = Leaderboard { id -> accounts.find { it.id == id }?.let { mapOf("id" to it.id, "firstName" to it.name, "lastName" to it.lastName) } }
    /** Requests between accounts, which make each one's My Connections. */
    val connections = ConnectionBook()
    /** Pay tags requests can carry (id, title, type "request_topic" or "tags", canVisibleInRequestCard), as the admin sets them up. */
    val payTags = mutableListOf<Map<String, Any?>>()
    /**
     * Per pay tag id, its banners as the admin sets them up: id, type ("contest"), order, url, imageMobile and, for a
     * contest, "object": title, description, reward, subtitle1..3/subvalue1..3, contestEnd (seconds), isVisibleButton,
     * isVisibleStatus and the creator's userId (served as the creator's profile as it stands).
     */
    val payTagBanners = mutableMapOf<Int, MutableList<Map<String, Any?>>>()
    /** Per pay tag id, the creators sent requests carrying it (requests/create's payTagId), in the order first sent. */
    val payTagCreators = mutableMapOf<Int, LinkedHashSet<Int>>()
    /** The oldest app version (the App-Version header, dotted numbers) the server still serves; an older app gets 504, its "update the app". */
    var minimalAppVersion: String? = null
    private val random = java.security.SecureRandom()
    private val sockets = CopyOnWriteArrayList<Pair<Account, WebSocket>>()

    /** Starts serving on 127.0.0.1 and returns the base URL, e.g. http://127.0.0.1:41234/. */
    fun start(): String {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = synchronized(lock) { handle(request) }
        }
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        return server.url("/").toString()
    }

    fun shutdown() = server.shutdown()

    /** Returns once the request being handled, if any, is done: a test that saw the first of its changes then reads them all. */
    fun settle() = synchronized(lock) {}

    /** [read] run between requests: a test reads the lists and maps that the requests change without meeting one half done. */
    fun <T> read(read: () -> T): T = synchronized(lock, read)

    fun addAccount(email: String, password: String, name: String = "", lastName: String = ""): Account = synchronized(lock) {
        Account(accounts.size + 1, email, password, name, lastName).also { accounts += it }
    }

    fun addPost(author: Account, text: String, nftTokenId: Int? = null): Post = synchronized(lock) {
        Post(posts.size + 1, author, text, nftTokenId).also { posts += it }
    }

    /** A post by [author] minted as an NFT the author owns, listed on the marketplace at [price] tEGO. */
    fun addNftPost(author: Account, text: String, price: String): Post = synchronized(lock) {
        val nft = Nft(nfts.size + 1, author, author, price, "0x" + hex(20), "0x" + hex(32)).also { nfts += it }
        addPost(author, text, nft.tokenId)
    }

    fun addChat(first: Account, second: Account, pricePerMessage: Int = 0): Chat = synchronized(lock) {
        Chat(chats.size + 1, listOf(first, second), pricePerMessage).also { chats += it }
    }

    /** follower follows (on) or unfollows followed; a new follow shows in followed's notifications. */
    fun follow(follower: Account, followed: Account, on: Boolean): Unit = synchronized(lock) {
        if (!on) follower.following.remove(followed.id)
        else if (follower.following.add(followed.id)) {
            updateOnboarding(follower) { it.merge("creatorsFollowed", 1, Int::plus) }
            addNotification(followed, "subscription", follower.avatar.orEmpty(), "${follower.name} ${follower.lastName}".trim(), "Started following you")
        }
    }

    /** Ends every access token's lifetime, as time passing would; refresh tokens stay valid. */
    fun expireAccessTokens() = synchronized(lock) { sessions.forEach { it.accessExpiresAt = 0 } }

    /** Revokes every refresh token, as a sign-out on the server side would. */
    fun revokeRefreshTokens() = synchronized(lock) { sessions.forEach { it.refreshToken = null } }

    /** Changes an account's counters and tells its open sockets, as the server does when they change. */
    fun updateStats(account: Account, change: (MutableMap<String, Int>) -> Unit) {
        synchronized(lock) { change(account.stats) }
        send(account, "UserStatUpdatedEvent", gson.toJsonTree(account.stats))
    }

    /** Changes an account's first-session task counters and tells its open sockets (UserOnboardingEvent), as the server does. */
    fun updateOnboarding(account: Account, change: (MutableMap<String, Int>) -> Unit) {
        synchronized(lock) { change(account.onboarding) }
        send(account, "UserOnboardingEvent", gson.toJsonTree(account.onboarding))
    }

    /** Tells the account's sockets that a request has a new message. */
    fun notifyRequestMessage(account: Account, requestId: Int) =
        send(account, "RequestNewMessageEvent", gson.toJsonTree(mapOf("requestId" to requestId)))

    /** Books a movement on the account (a top-up paid, a sale, a purchase), as the payment side does. */
    fun addTransaction(account: Account, title: String, amount: Float, incoming: Boolean) = synchronized(lock) {
        if (incoming) account.withdrawable += amount else account.balance -= amount
        account.history.add(0, mapOf("icon" to "", "title" to title, "date" to now() / 1000,
            "price" to mapOf("amount" to amount, "currency" to "USD"), "status" to "succeeded", "isIncoming" to incoming))
    }

    private fun send(account: Account, eventName: String, eventData: Any) {
        val frame = gson.toJson(mapOf("eventName" to eventName, "eventData" to eventData))
        sockets.filter { it.first === account }.forEach { it.second.send(frame) }
    }

    private fun handle(request: RecordedRequest): MockResponse {
        val path = request.requestUrl?.encodedPath ?: return error(400, 0, "Bad request")
        if (path.startsWith("/Bearer")) return socket(URLDecoder.decode(path.removePrefix("/"), "UTF-8"))
        if (path.startsWith("/files/")) return file(path.removePrefix("/files/").substringBefore('/'))
        val route = path.removePrefix("/api/v2/").removePrefix("/api/v3/").removePrefix("/")
        if (olderThan(request.getHeader("App-Version"), minimalAppVersion)) return error(504, 0, "Update the app to go on")
        Regex("invite-codes/([^/]+)(/apply)?").matchEntire(route)?.let { return inviteCode(request, it.groupValues[1], it.groupValues[2].isNotEmpty()) }
        Regex("(?:socials|network)/(\\w+)/(login|authorize|callback)").matchEntire(route)?.takeIf { request.method == "GET" && sessionOf(request) == null }
            ?.let { return socialSignIn(it.groupValues[1], it.groupValues[2], request.requestUrl!!) }
        if (request.method == "POST" && route == "socials/google/login") return googleSignIn(request.requestUrl!!)
        Regex("(GET|POST) socials(?:/(\\w+)/(bind-link|callback|delete|bind-code))?").matchEntire("${request.method} $route")
            ?.let { m -> return withSession(request) { socialAccounts(it.account, m.groupValues[2], m.groupValues[3], request.requestUrl!!) } }
        Regex("network/(\\w+)/bot").matchEntire(route)?.let { return socialBot(it.groupValues[1], request.requestUrl!!) }
        discover.answer(request.method.orEmpty(), route, request.requestUrl!!)?.let { return json(200, it) }
        leaderboard.answer(request.method.orEmpty(), route, request.requestUrl!!)?.let { return json(200, it) }
        if ("${request.method} $route" == "GET my-connections") return withSession(request) { json(200, connections.myConnections(it.account, accounts, request.requestUrl!!, chats)) }
        return when ("${request.method} $route") {
            "POST auth/login" -> login(body(request))
            "POST auth/refresh" -> refresh(request)
            "POST auth/logout" -> withSession(request) { sessions.remove(it); json(200, null) }
            "POST auth/register" -> register(body(request))
            "POST auth/email/check-code" -> checkEmailCode(body(request))
            "POST auth/email/resend-code" -> {
                val email = body(request).get("email")?.asString.orEmpty()
                if (accounts.none { it.email.equals(email, ignoreCase = true) }) error(422, 0, "No account with this email", mapOf("email" to listOf("No account with this email")))
                else { sendCode(email); json(200, mapOf("message" to "A new code was sent to $email")) }
            }
            "POST auth/password/send-code" -> {
                val email = body(request).get("email")?.asString.orEmpty()
                if (accounts.none { it.email.equals(email, ignoreCase = true) }) error(422, 0, "No account with this email", mapOf("email" to listOf("No account with this email")))
                else { sendCode(email); json(200, null) }
            }
            "POST auth/password/change" -> changePassword(body(request))
            "POST user/device-token", "PUT user/device-token" -> withSession(request) { session ->
                session.account.deviceToken = body(request).get("deviceToken")?.asString.orEmpty(); json(200, null)
            }
            "POST upload", "POST upload/image", "POST upload/video" -> withSession(request) { upload(request) }
            "POST auth/email/send-verification" -> {
                val email = body(request).get("email")?.asString ?: return error(422, 0, "Email expected", mapOf("email" to listOf("Email expected")))
                sendCode(email); json(200, emptyMap<String, Any>())
            }
            "POST user/addPhone" -> withSession(request) { addPhone(body(request)) }
            "POST user/confirmPhone" -> withSession(request) { confirmPhone(body(request), it.account) }
            "PUT user/stat/share" -> withSession(request) {
                updateOnboarding(it.account) { o -> o.merge("profileShareCount", 1, Int::plus) }; json(200, it.account.onboarding)
            }
            "GET user" -> withSession(request) { session -> userProfile(session.account, request.requestUrl!!) }
            "PUT user", "PUT user/" -> withSession(request) { session -> updateProfile(session.account, body(request)) }
            "GET events" -> withSession(request) { json(200, events) }
            "POST category/attach" -> withSession(request) { session ->
                val ids = body(request).getAsJsonArray("ids")?.map { it.asInt }.orEmpty()
                if (ids.any { it !in discover.categories }) error(422, 0, "No such category")
                else { session.account.categoryIds = ids.distinct(); json(200, null) }
            }
            "DELETE user" -> withSession(request) { session ->
                accounts.remove(session.account); sessions.removeIf { it.account === session.account }; json(200, null)
            }
            "PATCH user/change-password" -> withSession(request) { session -> changeOwnPassword(session.account, body(request)) }
            "PATCH user/change-country" -> withSession(request) { session ->
                val id = body(request).get("country_id")?.asInt
                if (id == null || id !in discover.countries) error(422, 0, "No such country", mapOf("country_id" to listOf("No such country")))
                else { session.account.countryId = id; json(200, mapOf("message" to "Country changed")) }
            }
            "POST user/subscribe" -> withSession(request) { session ->
                val body = body(request)
                val followed = accounts.find { it.id == body["userId"]?.asInt } ?: return@withSession error(404, 0, "No such user")
                if (followed === session.account) return@withSession error(422, 0, "You can't follow yourself")
                follow(session.account, followed, body["isSubscribe"]?.asBoolean == true)
                json(200, null)
            }
            "GET user/notifications" -> withSession(request) { session ->
                val url = request.requestUrl!!
                json(200, page(session.account.notifications, url.queryParameter("page")?.toIntOrNull() ?: 1, url.queryParameter("countOfItems")?.toIntOrNull() ?: 20))
            }
            "POST user/ban", "POST user/unban" -> withSession(request) { session ->
                val other = accounts.find { it.id == request.requestUrl!!.queryParameter("userId")?.toIntOrNull() } ?: return@withSession error(404, 0, "No such user")
                if (request.path!!.contains("unban")) session.account.banned -= other.id else session.account.banned += other.id
                json(200, null)
            }
            "GET user/banned" -> withSession(request) { session ->
                val url = request.requestUrl!!
                json(200, page(session.account.banned.mapNotNull { id -> accounts.find { it.id == id } }.map { profile(it, session.account) },
                    url.queryParameter("page")?.toIntOrNull() ?: 1, url.queryParameter("countOfItems")?.toIntOrNull() ?: 20))
            }
            "GET user/followers" -> withSession(request) { followList(it.account, request.requestUrl!!, followers = true) }
            "GET user/following" -> withSession(request) { followList(it.account, request.requestUrl!!, followers = false) }
            "GET config" -> json(200, mapOf("data" to listOf(paymentConfig)))
            "GET user/stat/onboarding" -> withSession(request) { json(200, it.account.onboarding) }
            "POST analytics/events" -> { analyticsEvents += body(request); json(200, null) }
            "POST gateway" -> { gatewayEvents += body(request); json(200, null) }
            "POST analytics/track" -> { trackIds += request.requestUrl!!.queryParameter("trackId").orEmpty(); json(200, null) }
            "GET finances/balance" -> withSession(request) { json(200, mapOf("balance" to it.account.balance, "withdraw" to it.account.withdrawable, "holdedWithdraw" to 0f, "holdedSum" to it.account.held)) }
            "GET finances/top-up/methods" -> withSession(request) { json(200, mapOf("items" to topUpMethods)) }
            "POST finances/top-up" -> withSession(request) { topUp(request, it.account) }
            "GET finances/card" -> withSession(request) { json(200, mapOf("items" to it.account.cards)) }
            "POST finances/withdraw" -> withSession(request) { withdraw(request, it.account) }
            "POST finances/card/attach/payout", "POST finances/card/attach/topup" -> withSession(request) { session ->
                val n = synchronized(lock) { cardForms += session.account; cardForms.size }
                json(200, mapOf("formUrl" to server.url("/card-form/$n").toString()))
            }
            "GET finances/history" -> withSession(request) { session ->
                val page = request.requestUrl!!.queryParameter("page")?.toIntOrNull() ?: 1
                json(200, page(session.account.history, page, HISTORY_PAGE_SIZE))
            }
            "GET finances/charges" -> withSession(request) { session ->
                val url = request.requestUrl!!
                json(200, page(session.account.charges, url.queryParameter("page")?.toIntOrNull() ?: 1, url.queryParameter("limit")?.toIntOrNull() ?: HISTORY_PAGE_SIZE))
            }
            "GET gamification/levels" -> withSession(request) { json(200, levels) }
            "GET kyc/statuses" -> withSession(request) { json(200, mapOf("items" to it.account.kycRequests)) }
            "GET kyc/request-data" -> withSession(request) { session ->
                val id = newToken()
                session.account.kycRequests += mutableMapOf("lastUpdate" to now().toString(), "personId" to "${session.account.id}", "requestId" to id, "status" to "pending")
                json(200, mapOf("requestId" to id, "url" to server.url("/kyc/$id").toString()))
            }
            "GET banners" -> json(200, mapOf("data" to banners[request.requestUrl!!.queryParameter("unit")].orEmpty()))
            "GET posts/feed" -> withSession(request) { session ->
                val url = request.requestUrl!!
                val feed = visiblePosts(session.account).filter { it.author.id in session.account.following }.sortedByDescending { it.id }
                json(200, mapOf("data" to cardsPage(feed, session.account, url.queryParameter("page")?.toIntOrNull() ?: 1, url.queryParameter("limit")?.toIntOrNull() ?: 10)))
            }
            "GET posts/popular" -> withSession(request) { session ->
                val url = request.requestUrl!!
                val excluded = url.queryParameterValues("excludeIds[]").mapNotNull { it?.toIntOrNull() }
                // For You leaves out what the account has already seen (posts/{id}/view) as well as what the app has loaded.
                val popular = visiblePosts(session.account).filter { it.id !in excluded && session.account.id !in it.viewedBy }.sortedByDescending { it.likedBy.size }
                json(200, cardsPage(popular, session.account, 1, url.queryParameter("limit")?.toIntOrNull() ?: 10))
            }
            "GET posts/membership" -> withSession(request) { session ->
                // The members' posts of the creators whose memberships the account holds (ownerId: one creator's).
                val url = request.requestUrl!!
                val ownerId = url.queryParameter("ownerId")?.toIntOrNull()
                val posts = visiblePosts(session.account).filter { it.private && memberOf(session.account, it.author) && (ownerId == null || it.author.id == ownerId) }
                json(200, mapOf("data" to cardsPage(posts.sortedByDescending { it.id }, session.account, url.queryParameter("page")?.toIntOrNull() ?: 1, url.queryParameter("limit")?.toIntOrNull() ?: 10)))
            }
            "GET posts/top" -> withSession(request) { session ->
                // A period's top content: the posts published within it (day, month, year or absolute), most liked first.
                val url = request.requestUrl!!
                val since = now() / 1000 - when (url.queryParameter("period")) { "day" -> 86_400L; "month" -> 2_592_000L; "year" -> 31_536_000L; else -> now() }
                val top = visiblePosts(session.account).filter { it.publishedAt >= since }.sortedByDescending { it.likedBy.size }
                json(200, mapOf("data" to cardsPage(top, session.account, url.queryParameter("page")?.toIntOrNull() ?: 1, url.queryParameter("limit")?.toIntOrNull() ?: 10)))
            }
            "GET posts/nft" -> withSession(request) { session ->
                val url = request.requestUrl!!
                val nfts = visiblePosts(session.account).filter { it.nftTokenId != null }.sortedByDescending { it.id }
                json(200, mapOf("data" to cardsPage(nfts, session.account, url.queryParameter("page")?.toIntOrNull() ?: 1, url.queryParameter("limit")?.toIntOrNull() ?: 10)))
            }
            "GET custom-services" -> withSession(request) { session ->
                val url = request.requestUrl!!
                val ownerId = url.queryParameter("customerId")?.toIntOrNull() ?: session.account.id
                val page = url.queryParameter("page")?.toIntOrNull() ?: 1
                val limit = url.queryParameter("limit")?.toIntOrNull() ?: 30
                val own = offers.filter { it["ownerId"] == ownerId }.sortedByDescending { it["order"] as Int }
                json(200, mapOf("data" to mapOf("items" to own.drop((page - 1) * limit).take(limit))))
            }
            "POST communication/custom" -> withSession(request) { session -> saveOffer(session.account, null, body(request)) }
            "POST communication/attach" -> withSession(request) { session -> saveContactCosts(session.account, body(request)) }
            "PUT custom-services/order" -> withSession(request) { session ->
                val items = body(request)["items"]?.asJsonArray?.map { it.asJsonObject } ?: return@withSession error(422, 0, "Items expected")
                val own = items.map { item -> offers.find { it["id"] == item["serviceId"]?.asInt && it["ownerId"] == session.account.id } ?: return@withSession error(404, 0, "No such offer") }
                own.zip(items).forEach { (offer, item) -> offer["order"] = item["position"]?.asInt ?: 0 }
                json(200, null)
            }
            "POST requests/create" -> withSession(request) { createRequest(body(request), it.account) }
            "GET my-connections/getById" -> withSession(request) { session -> requestItem(request.requestUrl!!.queryParameter("id")?.toIntOrNull(), session.account) }
            "GET my-connections/getChatById" -> withSession(request) { session -> chatItem(request.requestUrl!!.queryParameter("chatId")?.toIntOrNull(), session.account) }
            "GET connections/with-user" -> withSession(request) { session -> requestsWithUser(request.requestUrl!!, session.account) }
            "PUT requests/view" -> withSession(request) { session ->
                val sent = connections.requests.find { it.id == body(request)["id"]?.asInt && it.toId == session.account.id } ?: return@withSession error(404, 0, "No such request")
                sent.viewed = true; json(200, null)
            }
            "PUT requests/complete" -> withSession(request) { session -> completeRequest(body(request), session.account) }
            "PUT requests/cancel" -> withSession(request) { session -> closeRequest(body(request), session.account, byReceiver = false) }
            "PUT requests/reject" -> withSession(request) { session -> closeRequest(body(request), session.account, byReceiver = true) }
            "POST requests/create-self" -> withSession(request) { createSelfPost(body(request), it.account) }
            "POST chats/send" -> withSession(request) { session -> sendChatMessage(body(request), session.account) }
            "PUT chats/messages/set-free" -> withSession(request) { session -> setMessageFree(body(request), session.account) }
            "GET chats/history" -> withSession(request) { session -> chatHistory(request.requestUrl!!, session.account) }
            "PUT chats/messages/read" -> withSession(request) { session -> readChatMessage(body(request), session.account) }
            "GET pay-tags" -> json(200, mapOf("data" to mapOf("items" to payTags, "totalCount" to payTags.size,
                "currentTimestamp" to (now() / 1000).toInt(), "countOfItems" to payTags.size)))
            "GET references/benefits/membership" -> withSession(request) { json(200, mapOf("items" to benefitIdeas)) }
            "GET users/roles" -> withSession(request) { json(200, mapOf("data" to ROLES.entries.map { (id, name) -> mapOf("id" to id, "name" to name) })) }
            "GET report/reasons" -> withSession(request) { json(200, reportReasons) }
            "POST report" -> withSession(request) { session ->
                val body = body(request)
                fun field(name: String) = body[name]?.takeIf { !it.isJsonNull }
                if (accounts.none { it.id == field("userId")?.asInt } && posts.none { it.id == field("publishId")?.asInt }) return@withSession error(404, 0, "Nothing to report")
                reports += mapOf("reporterId" to session.account.id, "userId" to field("userId")?.asInt, "publishId" to field("publishId")?.asInt,
                    "typeId" to field("typeId")?.asInt, "comment" to field("comment")?.asString)
                json(200, null)
            }
            "POST chats/create" -> withSession(request) { session -> createChat(body(request), session.account) }
            "POST users/memberships" -> withSession(request) { session ->
                val body = body(request)
                fun field(name: String) = body[name]?.takeIf { !it.isJsonNull }
                if (field("title")?.asString.isNullOrBlank()) return@withSession error(422, 0, "Enter a title", mapOf("title" to listOf("Enter a title")))
                if ((field("price")?.asInt ?: 0) < 1) return@withSession error(422, 0, "The price can't be less than 1", mapOf("price" to listOf("The price can't be less than 1")))
                val media = field("mediaId")?.asInt?.let { id -> uploads.find { it.id == id } ?: return@withSession error(404, 0, "No such file") }
                memberships += mutableMapOf("id" to (memberships.maxOfOrNull { it["id"] as Int } ?: 0) + 1, "ownerId" to session.account.id,
                    "title" to body["title"]?.asString, "description" to body["description"]?.asString,
                    "image" to media?.let { server.url("/files/${it.id}").toString() }, "mediaId" to media?.id,
                    "price" to mapOf("amount" to body["price"]?.asInt, "currency" to "USD"),
                    "benefits" to body["benefits"]?.asJsonArray?.mapIndexed { i, b -> mapOf("id" to i + 1, "name" to b.asString) }, "tiers" to null)
                json(200, null)
            }
            "GET memberships/stat" -> withSession(request) { session -> json(200, mapOf("data" to membershipStats(session.account))) }
            "GET memberships/users" -> withSession(request) { session ->
                val url = request.requestUrl!!
                json(200, mapOf("data" to page(heldMembershipOwners(session.account), url.queryParameter("page")?.toIntOrNull() ?: 1, url.queryParameter("countOfItems")?.toIntOrNull() ?: 20)))
            }
            "GET memberships/members" -> withSession(request) { session ->
                val url = request.requestUrl!!
                json(200, mapOf("data" to page(membersOf(session.account), url.queryParameter("page")?.toIntOrNull() ?: 1, url.queryParameter("countOfItems")?.toIntOrNull() ?: 20)))
            }
            else -> {
                Regex("(GET|POST|DELETE) likes/post/(\\d+)").matchEntire("${request.method} $route")?.let { m ->
                    return withSession(request) { session -> likes(request, m.groupValues[1], m.groupValues[2].toInt(), session.account) }
                }
                Regex("(GET|PUT) publish-response/(\\d+)/comment(/list)?").matchEntire("${request.method} $route")?.let { m ->
                    return withSession(request) { session -> comments(request, m.groupValues[1] + m.groupValues[3], m.groupValues[2].toInt(), session.account) }
                }
                Regex("(GET|PUT) posts/(\\d+)(/statistic|/view)?").matchEntire("${request.method} $route")?.let { m ->
                    return withSession(request) { session -> post(request, m.groupValues[1] + m.groupValues[3], m.groupValues[2].toInt(), session.account) }
                }
                Regex("GET nft/(\\d+)").matchEntire("${request.method} $route")?.let { m ->
                    return withSession(request) { nftInfo(m.groupValues[1].toInt()) }
                }
                Regex("GET pay-tags/(\\d+)/banners").matchEntire("${request.method} $route")?.let { m ->
                    return withSession(request) { payTagBanners(m.groupValues[1].toInt()) }
                }
                Regex("GET pay-tags/(\\d+)(/users|/request-cards)?").matchEntire("${request.method} $route")?.let { m ->
                    return withSession(request) { session -> payTag(m.groupValues[1].toInt(), m.groupValues[2], session.account, request.requestUrl!!) }
                }
                Regex("GET users/(\\d+)/wall").matchEntire("${request.method} $route")?.let { m ->
                    return withSession(request) { session ->
                        accounts.find { it.id == m.groupValues[1].toInt() }?.let { wall(it, session.account, request.requestUrl!!) } ?: error(404, 0, "No such user")
                    }
                }
                Regex("GET users/(\\d+)/memberships").matchEntire("${request.method} $route")?.let { m ->
                    return withSession(request) { session -> json(200, mapOf("items" to memberships.filter { it["ownerId"] == m.groupValues[1].toInt() }.map { membershipView(it, session.account) })) }
                }
                Regex("POST memberships/(\\d+)/tiers/(\\d+)/subscribe").matchEntire("${request.method} $route")?.let { m ->
                    return withSession(request) { session -> subscribe(session.account, m.groupValues[1].toInt(), m.groupValues[2].toInt()) }
                }
                Regex("POST memberships/(\\d+)/tiers/(\\d+)/unsubscribe").matchEntire("${request.method} $route")?.let { m ->
                    return withSession(request) { session -> unsubscribe(session.account, m.groupValues[1].toInt()) }
                }
                if ("${request.method} $route" == "GET memberships/purchases") return withSession(request) { session ->
                    json(200, mapOf("data" to membershipSubscriptions.filter { it["buyerId"] == session.account.id }.mapNotNull { sub ->
                        memberships.find { it["id"] == sub["membershipId"] }?.let { m ->
                            membershipView(m, session.account) + ("owner" to accounts.find { it.id == m["ownerId"] }?.let { profile(it, session.account) })
                        }
                    }))
                }
                Regex("GET memberships/(\\d+)").matchEntire("${request.method} $route")?.let { m ->
                    return withSession(request) { session ->
                        memberships.find { it["id"] == m.groupValues[1].toInt() }?.let { json(200, mapOf("data" to membershipView(it, session.account))) } ?: error(404, 0, "No such membership")
                    }
                }
                Regex("PATCH users/(\\d+)/memberships/(\\d+)").matchEntire("${request.method} $route")?.let { m ->
                    return withSession(request) { session -> buyMembership(session.account, m.groupValues[1].toInt(), m.groupValues[2].toInt(), body(request)) }
                }
                Regex("(PUT|DELETE) communication/custom/(\\d+)").matchEntire("${request.method} $route")?.let { m ->
                    return withSession(request) { session ->
                        val id = m.groupValues[2].toInt()
                        if (m.groupValues[1] == "PUT") saveOffer(session.account, id, body(request))
                        else if (offers.removeIf { it["id"] == id && it["ownerId"] == session.account.id }) json(200, null) else error(404, 0, "No such offer")
                    }
                }
                Regex("GET events/(\\d+)/users").matchEntire("${request.method} $route")?.let { m ->
                    request.requestUrl!!.queryParameter("specId")?.toIntOrNull()?.let { specId -> return eventSpecUsers(request, m.groupValues[1].toInt(), specId) }
                    return withSession(request) {
                        val users = eventUsers[m.groupValues[1].toInt()] ?: return@withSession error(404, 0, "No such event")
                        val url = request.requestUrl!!
                        json(200, page(users.mapNotNull { id -> accounts.find { it.id == id } }.map { mapOf("id" to it.id, "firstName" to it.name,
                            "lastName" to it.lastName, "nickname" to it.nickname, "avatar" to it.avatar, "description" to it.about, "isVerified" to false) },
                            url.queryParameter("page")?.toIntOrNull() ?: 1, url.queryParameter("countOfItems")?.toIntOrNull() ?: 20))
                    }
                }
                Regex("PUT users/roles/(\\d+)").matchEntire("${request.method} $route")?.let { m ->
                    return withSession(request) { session ->
                        session.account.role = ROLES[m.groupValues[1].toInt()] ?: return@withSession error(404, 0, "No such role"); json(200, null)
                    }
                }
                Regex("DELETE memberships/(\\d+)/tiers/(\\d+)").matchEntire("${request.method} $route")?.let { m ->
                    return withSession(request) { session -> deleteMembership(session.account, m.groupValues[1].toInt(), m.groupValues[2].toInt()) }
                }
                Regex("PATCH memberships/(\\d+)(/tiers/(\\d+))?").matchEntire("${request.method} $route")?.let { m ->
                    return withSession(request) { session -> updateMembership(session.account, m.groupValues[1].toInt(), m.groupValues[3].toIntOrNull(), body(request)) }
                }
                Regex("(GET|POST|PUT) requests/(\\d+)/messages(/(\\d+))?").matchEntire("${request.method} $route")?.let { m ->
                    return withSession(request) { session -> requestDiscussion(request, m.groupValues[2].toInt(), m.groupValues[4].toIntOrNull(), session.account) }
                }
                Regex("(GET|POST) checkout/(\\d+)").matchEntire("${request.method} $route")?.let { m -> return checkout(m.groupValues[1], m.groupValues[2].toInt()) }
                Regex("(GET|POST) card-form/(\\d+)").matchEntire("${request.method} $route")?.let { m -> return cardForm(request, m.groupValues[2].toInt()) }
                Regex("DELETE finances/card/(\\d+)").matchEntire("${request.method} $route")?.let { m ->
                    return withSession(request) { session ->
                        if (session.account.cards.removeIf { it["id"] == m.groupValues[1].toInt() }) json(200, null) else error(404, 0, "No such card")
                    }
                }
                error(404, 0, "No endpoint ${request.method} $path")
            }
        }
    }

    /** GET events/{id}/users?specId=: one page (page, countOfItems) of the users of the event's spec, as profiles. */
    private fun eventSpecUsers(request: RecordedRequest, eventId: Int, specId: Int): MockResponse = withSession(request) { session ->
        val specs = events.find { it["id"] == eventId }?.get("specs") as? List<*> ?: return@withSession error(404, 0, "No such event")
        if (specs.none { (it as Map<*, *>)["id"] == specId }) return@withSession error(404, 0, "No such spec")
        val url = request.requestUrl!!
        val users = specUsers[specId].orEmpty().mapNotNull { id -> accounts.find { it.id == id } }.map { profile(it, session.account) }
        json(200, page(users, url.queryParameter("page")?.toIntOrNull() ?: 1, url.queryParameter("countOfItems")?.toIntOrNull() ?: 20))
    }

    /** A user's profile (by userId or nickname; the caller's own without either) as the viewer sees it, with follow counts. */
    private fun userProfile(viewer: Account, url: HttpUrl): MockResponse {
        val id = url.queryParameter("userId")?.toIntOrNull()
        val nickname = url.queryParameter("nickname")
        val user = when {
            id != null -> accounts.find { it.id == id }
            nickname != null -> accounts.find { it.nickname == nickname }
            else -> viewer
        } ?: return error(404, 0, "No such user")
        return json(200, profile(user, viewer))
    }

    /** A user's profile as [viewer] sees it. */
    private fun profile(user: Account, viewer: Account) = mapOf(
            "userInfo" to mapOf("userId" to user.id, "firstName" to user.name, "lastName" to user.lastName, "nickname" to user.nickname, "description" to user.about,
                "country" to user.countryId?.let(discover::country)),
            "categories" to user.categoryIds.map { mapOf("id" to it, "name" to discover.categories[it]) },
            "communications" to user.communications, "socialNetworks" to user.socials.values.toList(), "events" to emptyList<Any>(),
            "stats" to mapOf("followers" to accounts.count { user.id in it.following }, "following" to user.following.size,
                "rating" to "0", "responses" to 0),
            "isFollowing" to (user.id in viewer.following), "isBlackListed" to (user.id in viewer.banned), "isMe" to (user === viewer),
            "email" to user.email.takeIf { user === viewer }, "phone" to user.phone?.let { "+$it" }.takeIf { user === viewer },
            "verify" to user.emailConfirmed, "showOnboarding" to (user.showOnboarding && user === viewer), "tokenBalance" to user.charges.sumOf { (it["tokens"] as Number).toDouble() }, "avatars" to listOfNotNull(user.avatar?.let { mapOf("urls" to mapOf("original" to it, "thumb" to it)) }),
            "roles" to listOfNotNull(user.role),
        )

    /**
     * PUT user/: changes the fields the body sends (firstName, lastName, nickname, description, photo: an avatar url, "" none, showOnboarding);
     * a blank first name or nickname, or a nickname another account has, fails validation and changes nothing.
     */
    private fun updateProfile(account: Account, body: JsonObject): MockResponse {
        fun field(name: String) = body[name]?.takeIf { !it.isJsonNull }?.asString
        val firstName = field("firstName")
        val nickname = field("nickname")
        if (firstName != null && firstName.isBlank()) return error(422, 0, "Enter your name", mapOf("firstName" to listOf("Enter your name")))
        if (nickname != null && nickname.isBlank()) return error(422, 0, "Enter a nickname", mapOf("nickname" to listOf("Enter a nickname")))
        if (nickname != null && accounts.any { it !== account && it.nickname.equals(nickname, ignoreCase = true) })
            return error(422, 0, "This nickname is taken", mapOf("nickname" to listOf("This nickname is taken")))
        firstName?.let { account.name = it }
        field("lastName")?.let { account.lastName = it }
        nickname?.let { account.nickname = it }
        field("description")?.let { account.about = it }
        field("photo")?.let { account.avatar = it.ifBlank { null } }
        field("showOnboarding")?.let { account.showOnboarding = it.toBoolean() }
        return json(200, null)
    }

    /** GET user/followers, user/following: one page (page, countOfItems) of userId's list, filtered by term in the name. */
    private fun followList(viewer: Account, url: HttpUrl, followers: Boolean): MockResponse {
        val user = accounts.find { it.id == url.queryParameter("userId")?.toIntOrNull() } ?: return error(404, 0, "No such user")
        val term = url.queryParameter("term").orEmpty()
        val list = accounts.filter { if (followers) user.id in it.following else it.id in user.following }
            .filter { "${it.name} ${it.lastName}".contains(term, ignoreCase = true) }
        return json(200, page(list.map { profile(it, viewer) }, url.queryParameter("page")?.toIntOrNull() ?: 1, url.queryParameter("countOfItems")?.toIntOrNull() ?: 20))
    }

    /** Creates an offer of the caller's (id null: type, title, description, price needed) or changes the fields the body sends. */
    private fun saveOffer(owner: Account, id: Int?, body: JsonObject): MockResponse {
        fun field(name: String) = body[name]?.takeIf { !it.isJsonNull }
        val offer = if (id == null) {
            val type = field("responseType")?.asString
            if (type !in listOf("image", "video", "text")) return error(422, 0, "Choose the offer type", mapOf("responseType" to listOf("Choose the offer type")))
            mutableMapOf<String, Any?>("id" to (offers.maxOfOrNull { it["id"] as Int } ?: 0) + 1, "ownerId" to owner.id, "responseType" to type,
                "order" to (offers.filter { it["ownerId"] == owner.id }.maxOfOrNull { it["order"] as Int } ?: 0) + 1, "createdAt" to now().toString())
        } else offers.find { it["id"] == id && it["ownerId"] == owner.id } ?: return error(404, 0, "No such offer")
        val title = field("title")?.asString ?: offer["title"] as String?
        val description = field("description")?.asString ?: offer["description"] as String?
        val price = field("price")?.asInt ?: (offer["price"] as Map<*, *>?)?.get("amount") as Int?
        val days = field("daysToComplete")?.asInt ?: offer["daysToComplete"] as Int? ?: 5
        if (title.isNullOrBlank()) return error(422, 0, "Enter the offer name", mapOf("title" to listOf("Enter the offer name")))
        if (description.isNullOrBlank()) return error(422, 0, "Enter a description", mapOf("description" to listOf("Enter a description")))
        if (price == null || price < 1) return error(422, 0, "The price can't be less than 1", mapOf("price" to listOf("The price can't be less than 1")))
        if (days < 1) return error(422, 0, "At least one day", mapOf("daysToComplete" to listOf("At least one day")))
        offer.putAll(mapOf("title" to title, "description" to description, "daysToComplete" to days, "price" to mapOf("amount" to price, "currency" to "USD")))
        if (id == null) offers += offer
        return json(200, null)
    }

    /**
     * POST communication/attach: the items sent (name, price {amount}, isEnable) replace the account's contact costs; a
     * disabled item switches that contact off. An unknown name or an enabled price under 1 fails and changes nothing.
     */
    private fun saveContactCosts(account: Account, body: JsonObject): MockResponse {
        val items = body["items"]?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asJsonObject } ?: return error(422, 0, "Items expected")
        val enabled = items.filter { it["isEnable"]?.asBoolean == true }
            .associateBy { it["name"]?.asString }.mapValues { (_, item) -> item["price"]?.asJsonObject?.get("amount")?.takeIf { !it.isJsonNull }?.asFloat ?: 0f }
        if (enabled.keys.any { it !in listOf("chat", "image", "video", "text") }) return error(422, 0, "Unknown contact type")
        if (enabled.values.any { it < 1f }) return error(422, 0, "The price can't be less than 1", mapOf("price" to listOf("The price can't be less than 1")))
        account.communications.clear()
        enabled.forEach { (name, amount) -> account.communications += mapOf("name" to name!!, "price" to mapOf("amount" to amount, "currency" to "USD"), "isEnable" to true) }
        updateOnboarding(account) { it["contactConstChange"] = 1 }
        return json(200, null)
    }

    /**
     * PATCH memberships/{id}: the owner changes its title, description or cover (mediaId); with /tiers/{tierId} (a membership's
     * one tier has its id) its price (at least 1), benefits added (names) and benefitsForDelete (ids) removed.
     */
    private fun updateMembership(owner: Account, membershipId: Int, tierId: Int?, body: JsonObject): MockResponse {
        fun field(name: String) = body[name]?.takeIf { !it.isJsonNull }
        val membership = memberships.find { it["id"] == membershipId && it["ownerId"] == owner.id && (tierId == null || tierId == membershipId) }
            ?: return error(404, 0, "No such membership")
        if (tierId == null) {
            field("title")?.asString?.let { if (it.isBlank()) return error(422, 0, "Enter a title", mapOf("title" to listOf("Enter a title"))); membership["title"] = it }
            field("description")?.asString?.let { membership["description"] = it }
            field("mediaId")?.asInt?.let { id -> membership["image"] = uploads.find { it.id == id }?.let { server.url("/files/${it.id}").toString() } ?: return error(404, 0, "No such file") }
            field("mediaId")?.asInt?.let { membership["mediaId"] = it }
            return json(200, null)
        }
        val price = field("price")?.asInt
        if (price != null && price < 1) return error(422, 0, "The price can't be less than 1", mapOf("price" to listOf("The price can't be less than 1")))
        price?.let { membership["price"] = mapOf("amount" to it, "currency" to "USD") }
        val deleted = field("benefitsForDelete")?.asJsonArray?.map { it.asInt }.orEmpty()
        val kept = (membership["benefits"] as List<*>?).orEmpty().map { it as Map<*, *> }.filter { it["id"] !in deleted }
        val added = field("benefits")?.asJsonArray?.map { it.asString }.orEmpty()
        var nextId = kept.maxOfOrNull { it["id"] as Int } ?: 0
        membership["benefits"] = kept + added.map { mapOf("id" to ++nextId, "name" to it) }
        return json(200, null)
    }

    /** GET my-connections/getChatById: a chat of the caller's with both sides (creator: who started it, expert: the other). */
    private fun chatItem(id: Int?, me: Account): MockResponse {
        val chat = chats.find { it.id == id && me in it.members } ?: return error(404, 0, "No such chat")
        val (creator, expert) = chat.members
        return json(200, mapOf("chat" to chatJson(chat, me), "creator" to profile(creator, me), "expert" to profile(expert, me)))
    }

    /** A chat as a connection shows it to [me]: its topic, price, last message and the messages [me] has not read or answered. */
    private fun chatJson(chat: Chat, me: Account) = mapOf("id" to chat.id, "title" to chat.title, "expertId" to chat.members[1].id,
        "pricePerMessage" to chat.pricePerMessage, "expired" to false,
        "message" to chat.messages.lastOrNull()?.let { mapOf("id" to it.id, "userId" to it.senderId, "text" to it.text, "read" to it.read,
            "out" to (it.senderId == me.id), "timestamp" to it.at, "createdAt" to it.at) },
        "stats" to mapOf("balance" to 0, "unreadCount" to chat.messages.count { it.senderId != me.id && !it.read },
            "unreplyCount" to chat.messages.takeLastWhile { it.senderId != me.id }.size, "totalReceived" to 0))

    /** POST chats/create: a chat of the caller's with userId at customMessagePrice a message (0 free), or the one they have. */
    private fun createChat(body: JsonObject, from: Account): MockResponse {
        val other = accounts.find { it.id == body["userId"]?.asInt } ?: return error(404, 0, "No such user")
        if (other === from) return error(422, 0, "You can't chat with yourself")
        val price = body["customMessagePrice"]?.takeIf { !it.isJsonNull }?.asInt ?: 0
        if (price < 0) return error(422, 0, "The price can't be negative", mapOf("customMessagePrice" to listOf("The price can't be negative")))
        val chat = chats.find { from in it.members && other in it.members } ?: Chat(chats.size + 1, listOf(from, other), price).also { chats += it; it.title = body["title"]?.takeIf { t -> !t.isJsonNull }?.asString }
        return json(200, mapOf("id" to chat.id, "title" to body["title"]?.takeIf { !it.isJsonNull }?.asString, "expertId" to other.id,
            "pricePerMessage" to chat.pricePerMessage, "stats" to mapOf("balance" to 0, "unreadCount" to 0, "unreplyCount" to 0, "totalReceived" to 0)))
    }

    /**
     * A request's discussion, for its two sides only: GET a page (page, limit) newest first (as chats/history), POST a message (text or mediaIds),
     * PUT .../{messageId} marks the other side's message read. A new message is pushed to the other side's sockets.
     */
    private fun requestDiscussion(request: RecordedRequest, requestId: Int, messageId: Int?, me: Account): MockResponse {
        val sent = connections.requests.find { it.id == requestId && me.id in listOf(it.fromId, it.toId) } ?: return error(404, 0, "No such request")
        val messages = requestMessages.getOrPut(requestId) { mutableListOf() }
        when (request.method) {
            "GET" -> {
                val url = request.requestUrl!!
                val items = messages.asReversed().map { it + mapOf("out" to (it["userId"] == me.id), "createdAt" to it["timestamp"]) }
                return json(200, mapOf("data" to page(items, url.queryParameter("page")?.toIntOrNull() ?: 1, url.queryParameter("limit")?.toIntOrNull() ?: 20)))
            }
            "POST" -> {
                val body = body(request)
                val text = body["text"]?.takeIf { !it.isJsonNull }?.asString
                val mediaIds = body["mediaIds"]?.asJsonArray?.map { it.asInt }.orEmpty()
                if (text.isNullOrBlank() && mediaIds.isEmpty()) return error(422, 0, "Write a message", mapOf("text" to listOf("Write a message")))
                messages += mutableMapOf("id" to messages.size + 1, "userId" to me.id, "text" to text.orEmpty(), "mediaIds" to mediaIds,
                    "read" to false, "timestamp" to now() / 1000)
                accounts.find { it.id == if (sent.fromId == me.id) sent.toId else sent.fromId }?.let { notifyRequestMessage(it, requestId) }
            }
            else -> (messages.find { it["id"] == messageId && it["userId"] != me.id } ?: return error(404, 0, "No such message"))["read"] = true
        }
        return json(200, null)
    }

    /** Records a buy of the owner's membership by the caller, with the tier the body describes. */
    private fun buyMembership(buyer: Account, ownerId: Int, membershipId: Int, body: JsonObject): MockResponse {
        memberships.find { it["id"] == membershipId && it["ownerId"] == ownerId } ?: return error(404, 0, "No such membership")
        val purchase = mapOf("id" to membershipPurchases.size + 1, "membershipId" to membershipId, "buyerId" to buyer.id,
            "tier" to gson.fromJson(body, Map::class.java))
        membershipPurchases += purchase
        return json(200, mapOf("data" to mapOf("id" to purchase["id"])))
    }

    /** DELETE memberships/{id}/tiers/{tierId}: the owner removes a membership (its one tier) that no member holds any more. */
    private fun deleteMembership(owner: Account, membershipId: Int, tierId: Int): MockResponse {
        val membership = memberships.find { it["id"] == membershipId && it["ownerId"] == owner.id && tierId == membershipId }
            ?: return error(404, 0, "No such membership")
        if (membershipSubscriptions.any { it["membershipId"] == membershipId && it["status"] == "active" })
            return error(422, 0, "This membership has active members")
        memberships.remove(membership)
        membershipSubscriptions.removeIf { it["membershipId"] == membershipId }
        return json(200, null)
    }

    /** The creator's membership stats: memberships offered, their active members, what those pay a month. */
    private fun membershipStats(owner: Account): Map<String, Any> {
        val own = memberships.filter { it["ownerId"] == owner.id }
        val active = membershipSubscriptions.filter { sub -> sub["status"] == "active" && own.any { it["id"] == sub["membershipId"] } }
        val income = active.sumOf { sub -> ((own.first { it["id"] == sub["membershipId"] }["price"] as Map<*, *>)["amount"] as Number).toInt() }
        return mapOf("id" to "${owner.id}", "tiersCount" to own.size, "membersCount" to active.size, "monthlyIncome" to income)
    }

    /** The users holding the creator's memberships (active or cancelled inside their month), each with those memberships and their monthly price. */
    private fun membersOf(owner: Account): List<Any> = membershipSubscriptions
        .mapNotNull { sub -> memberships.find { it["id"] == sub["membershipId"] && it["ownerId"] == owner.id }?.let { sub to it } }
        .groupBy { it.first["buyerId"] }
        .mapNotNull { (buyerId, held) -> accounts.find { it.id == buyerId }?.let { membershipsRow(it, held.map { (_, m) -> m }) } }

    /** GET memberships/users: the creators whose memberships [buyer] holds (paid month not over), each with the ones held. */
    private fun heldMembershipOwners(buyer: Account): List<Any> = membershipSubscriptions
        .filter { it["buyerId"] == buyer.id && it["paidUntil"] as Long > now() }
        .mapNotNull { sub -> memberships.find { it["id"] == sub["membershipId"] } }
        .groupBy { it["ownerId"] }
        .mapNotNull { (ownerId, held) -> accounts.find { it.id == ownerId }?.let { membershipsRow(it, held) } }

    /** A user's row in a memberships list: the user and the memberships [held], each with its monthly price. */
    private fun membershipsRow(user: Account, held: List<Map<String, Any?>>) =
        mapOf("id" to user.id, "firstName" to user.name, "lastName" to user.lastName, "nickname" to user.nickname, "avatar" to user.avatar,
            "description" to user.about, "isVerified" to false,
            "memberships" to held.map { m -> mapOf("name" to m["title"], "sum" to mapOf("amount" to mapOf("value" to ((m["price"] as Map<*, *>)["amount"] as Number).toInt()))) })

    /**
     * A membership as [viewer] sees it: their subscription to it (status 0 none, 1 active, 2 cancelled), its one plan
     * (a tier under the membership's id, at its price) and the plan card's parts.
     */
    private fun membershipView(membership: Map<String, Any?>, viewer: Account): Map<String, Any?> {
        val sub = membershipSubscriptions.find { it["membershipId"] == membership["id"] && it["buyerId"] == viewer.id }
        val status = when (sub?.get("status")) { "active" -> 1; "cancelled" -> 2; else -> 0 }
        val price = mapOf("amount" to (membership["price"] as Map<*, *>)["amount"])
        val benefits = (membership["benefits"] as List<*>?).orEmpty().map { it as Map<*, *> }
        return membership + mapOf(
            "subscription" to mapOf("status" to status),
            "membership" to mapOf("status" to if (status == 2) 3 else 1, "subscription" to mapOf("status" to 1).takeIf { status == 1 }, "price" to price),
            "plan" to mapOf("id" to membership["id"], "status" to listOf("New", "Active", "Cancelled")[status], "price" to price,
                "creatorId" to membership["ownerId"], "charges" to sub?.let { listOf(mapOf("date" to it["paidUntil"])) },
                "features" to benefits.map { mapOf("id" to it["id"], "title" to it["name"]) }),
            "cover" to mapOf("image" to mapOf("url" to membership["image"], "id" to membership["mediaId"])),
            "details" to mapOf("price" to price, "features" to benefits.map { mapOf("text" to it["name"]) },
                "benefits" to benefits.map { mapOf("id" to it["id"], "title" to it["name"]) }),
            "members" to membershipSubscriptions.filter { it["membershipId"] == membership["id"] }.let { subs ->
                mapOf("count" to subs.size, "activeCount" to subs.count { it["status"] == "active" }) },
            "stats" to mapOf("membersCount" to membershipSubscriptions.count { it["membershipId"] == membership["id"] && it["status"] == "active" }),
            // No removal is queued (the delete-account check reads its date).
            "removal" to mapOf("date" to null),
        )
    }

    /**
     * The fan starts (or resumes) a membership's one tier, paid from the balance: a month's price moves to the owner unless
     * a paid month still runs. Without enough balance nothing changes.
     */
    private fun subscribe(buyer: Account, membershipId: Int, tierId: Int): MockResponse {
        // A membership is its one tier: the tier segment isn't checked (the buy screen sends the plan's id, the subscription
        // screen's resume its creator's id).
        val membership = memberships.find { it["id"] == membershipId } ?: return error(404, 0, "No such membership")
        if (membership["ownerId"] == buyer.id) return error(422, 0, "You can't buy your own membership")
        val sub = membershipSubscriptions.find { it["membershipId"] == membershipId && it["buyerId"] == buyer.id }
        if (sub?.get("status") == "active") return error(422, 0, "You already have this membership")
        if (sub == null || sub["paidUntil"] as Long <= now()) {
            val price = ((membership["price"] as Map<*, *>)["amount"] as Number).toFloat()
            if (buyer.balance < price) return error(422, 0, "Not enough balance", mapOf("balance" to listOf("Not enough balance")))
            addTransaction(buyer, "Membership ${membership["title"]}", price, incoming = false)
            accounts.find { it.id == membership["ownerId"] }?.let { addTransaction(it, "Membership ${membership["title"]}", price, incoming = true) }
            sub?.let { membershipSubscriptions.remove(it) }
            membershipSubscriptions += mutableMapOf("membershipId" to membershipId, "buyerId" to buyer.id, "status" to "active", "paidUntil" to now() + MONTH_MILLIS)
        } else sub["status"] = "active"
        return json(200, null)
    }

    /** The fan cancels their subscription: it stays theirs until the paid month ends (resuming inside it is free). */
    private fun unsubscribe(buyer: Account, membershipId: Int): MockResponse {
        val sub = membershipSubscriptions.find { it["membershipId"] == membershipId && it["buyerId"] == buyer.id && it["status"] == "active" }
            ?: return error(422, 0, "You have no active subscription to this membership")
        sub["status"] = "cancelled"
        return json(200, null)
    }

    /** Pays out to one of the account's saved cards, within what can be withdrawn. */
    private fun withdraw(request: RecordedRequest, account: Account): MockResponse {
        val url = request.requestUrl!!
        val cardId = url.queryParameter("cardId")?.toIntOrNull()
        val amount = url.queryParameter("amount")?.toFloatOrNull() ?: return error(422, 0, "Amount expected")
        val card = account.cards.find { it["id"] == cardId } ?: return error(422, 0, "No such card")
        if (amount <= 0 || amount > account.withdrawable) return error(422, 0, "Not enough to withdraw")
        account.withdrawable -= amount
        account.history.add(0, mapOf("icon" to "", "title" to "Withdrawal to ${card["number"]}", "date" to now() / 1000,
            "price" to mapOf("amount" to amount, "currency" to "USD"), "status" to "pending", "isIncoming" to false))
        return json(200, null)
    }

    /** POST finances/top-up: a top-up of amount (at least MIN_TOP_UP) by a listed method; answers the checkout page to pay it. */
    private fun topUp(request: RecordedRequest, account: Account): MockResponse {
        val url = request.requestUrl!!
        val amount = url.queryParameter("amount")?.toIntOrNull() ?: return error(422, 0, "Amount expected")
        val method = url.queryParameter("method")
        if (amount < MIN_TOP_UP) return error(422, 0, "Minimal amount is $MIN_TOP_UP", mapOf("amount" to listOf("Minimal amount is $MIN_TOP_UP")))
        if (topUpMethods.none { it["name"] == method }) return error(422, 0, "No such payment method")
        val id = accounts.sumOf { it.topUps.size } + 1
        account.topUps += mutableMapOf("id" to id, "amount" to amount, "method" to method!!, "status" to "pending")
        return json(200, mapOf("formUrl" to server.url("/checkout/$id").toString()))
    }

    /** The checkout page of a top-up (the payment provider's): GET shows it, POST pays it once, crediting the balance. */
    private fun checkout(method: String, id: Int): MockResponse {
        val account = accounts.find { a -> a.topUps.any { it["id"] == id } } ?: return error(404, 0, "No such checkout")
        val topUp = account.topUps.first { it["id"] == id }
        if (method == "POST" && topUp["status"] == "pending") {
            topUp["status"] = "paid"
            val amount = (topUp["amount"] as Int).toFloat()
            account.balance += amount
            updateOnboarding(account) { it.merge("balanceTopUp", 1, Int::plus) }
            addNotification(account, "balance_top", "", "Top-up", "Your balance was topped up by \$$amount")
            account.history.add(0, mapOf("icon" to "", "title" to "Top-up", "date" to now() / 1000,
                "price" to mapOf("amount" to amount, "currency" to "USD"), "status" to "succeeded", "isIncoming" to true))
        }
        val page = if (topUp["status"] == "paid") "<p>Paid</p>" else "<form method=\"post\"><button>Pay \$${topUp["amount"]}</button></form>"
        return MockResponse().setHeader("Content-Type", "text/html").setBody("<html><body>$page</body></html>")
    }

    /** The accounts that asked to attach a card (finances/card/attach/...), in order: card-form/{n} is the n-th's form. */
    private val cardForms = mutableListOf<Account>()
    private var lastCardId = 0

    /**
     * The card form of an attach (the payment provider's): GET shows it, POST with the card's `number` saves the card on
     * the account, shown by its last four digits.
     */
    private fun cardForm(request: RecordedRequest, n: Int): MockResponse {
        val account = cardForms.getOrNull(n - 1) ?: return error(404, 0, "No such card form")
        val page = if (request.method == "POST") {
            val digits = request.body.clone().readUtf8().substringAfter("number=").takeWhile { it.isDigit() }
            if (digits.length < 12) "<p>Invalid card number</p>" else synchronized(lock) {
                account.cards += mapOf("id" to ++lastCardId, "number" to "**** ${digits.takeLast(4)}")
                "<p>Card attached</p>"
            }
        } else "<form method=\"post\"><input name=\"number\"><button>Attach</button></form>"
        return MockResponse().setHeader("Content-Type", "text/html").setBody("<html><body>$page</body></html>")
    }

    /**
     * A page of the author's wall, newest first; filter=hidden lists the posts the author hid (only the author sees them),
     * category narrows to nft or posts (every stand-in post is a post, none a request's response).
     */
    private fun wall(author: Account, viewer: Account, url: HttpUrl): MockResponse {
        val hidden = url.queryParameter("filter") == "hidden"
        val category = url.queryParameter("category")
        val wall = visiblePosts(viewer).filter { it.author === author && it.hidden == hidden }.filter {
            when (category) { "nft" -> it.nftTokenId != null; "posts" -> it.nftTokenId == null; "responses" -> false; else -> true }
        }.sortedByDescending { it.id }
        return json(200, mapOf("data" to cardsPage(wall, viewer, url.queryParameter("page")?.toIntOrNull() ?: 1, url.queryParameter("countOfItems")?.toIntOrNull() ?: 10)))
    }

    /** An NFT by token id as the marketplace describes it; its link is its marketplace page, where it is bought. */
    private fun nftInfo(tokenId: Int): MockResponse {
        val nft = nfts.find { it.tokenId == tokenId } ?: return error(404, 0, "No such NFT")
        val post = posts.first { it.nftTokenId == tokenId }
        fun ref(a: Account) = mapOf("id" to a.id, "isActive" to true, "lastTimeMint" to "")
        fun info(a: Account) = mapOf("id" to a.id, "avatar" to a.avatar, "description" to a.about, "firstName" to a.name,
            "lastname" to a.lastName, "nickname" to a.nickname, "isVerified" to false)
        return json(200, mapOf("id" to nft.tokenId, "tokenId" to nft.tokenId, "txHash" to nft.txHash, "nft" to mapOf(
            "id" to nft.tokenId, "type" to "post", "price" to nft.price, "link" to server.url("/marketplace/nft/${nft.tokenId}").toString(),
            "contractAddress" to nft.contractAddress, "isActive" to true, "status" to "listed", "responseId" to post.id,
            "content" to mapOf("id" to post.id, "name" to "", "description" to post.text, "question" to "", "answer" to post.text),
            "creator" to ref(nft.creator), "creatorUserInfo" to info(nft.creator), "expert" to ref(nft.creator), "expertUserInfo" to info(nft.creator),
            "owner" to ref(nft.owner), "ownerUserInfo" to info(nft.owner), "buyer" to ref(nft.owner))))
    }

    private fun visiblePosts(viewer: Account) = posts.filter { !it.hidden || it.author === viewer }

    /** A page (from 1) of posts as the app's cards, seen by [viewer]. */
    private fun cardsPage(items: List<Post>, viewer: Account, page: Int, size: Int) =
        mapOf("items" to items.drop((page - 1) * size).take(size).map { card(it, viewer) })

    private fun user(account: Account) = mapOf("id" to account.id, "firstName" to account.name, "lastName" to account.lastName, "avatar" to account.avatar)

    /** A post as the app's card: its file (image or video) as the answer's attachment; a private post's content is held back from others. */
    private fun card(post: Post, viewer: Account): Map<String, Any?> {
        val truncated = post.private && post.author !== viewer && !memberOf(viewer, post.author)
        val media = uploads.find { it.id == post.mediaId }?.takeUnless { truncated }
        val type = media?.let { kind(it) }?.takeIf { it == "image" || it == "video" } ?: "text"
        return mapOf(
            "id" to post.id, "isSelfPost" to (post.author === viewer), "type" to type, "publishedAt" to post.publishedAt,
            "question" to "", "answer" to (if (truncated) "" else post.text), "creator" to user(post.author), "expert" to user(post.author),
            "answerAttachment" to listOfNotNull(media?.let { attachment(it) }), "contentTruncated" to truncated,
            "nftTokenId" to post.nftTokenId, "isLike" to (viewer.id in post.likedBy),
        )
    }

    /** A file's media kind as the app's attachments name it (image, video), from its content type. */
    private fun kind(u: Upload) = u.contentType?.substringBefore('/').orEmpty()

    private fun memberOf(viewer: Account, creator: Account) = membershipSubscriptions.any { s ->
        s["buyerId"] == viewer.id && s["status"] == "active" && memberships.any { it["id"] == s["membershipId"] && it["ownerId"] == creator.id }
    }

    private fun attachment(u: Upload): Map<String, Any?> {
        val url = server.url("/files/${u.id}/${u.name}").toString()
        return mapOf("id" to u.id, "type" to kind(u),
            "urls" to mapOf("thumb" to url, "original" to url, "small" to url, "videoStream" to url.takeIf { u.contentType?.startsWith("video") == true }))
    }

    private fun stats(post: Post, viewer: Account) = mapOf(
        "likeCount" to post.likedBy.size, "commentCount" to post.comments.size, "isMeLikes" to (viewer.id in post.likedBy),
        "isPrivate" to post.private, "isHidden" to post.hidden,
    )

    /** Likes a post (once per account), takes the like back, or lists the likers newest first by cursor. */
    private fun likes(request: RecordedRequest, method: String, id: Int, account: Account): MockResponse {
        val post = posts.find { it.id == id } ?: return error(404, 0, "No such post")
        when (method) {
            "POST" -> if (account.id !in post.likedBy) { post.likedBy += account.id; updateOnboarding(account) { it.merge("likesCount", 1, Int::plus) } }
            "DELETE" -> post.likedBy.remove(account.id)
            else -> {
                val url = request.requestUrl!!
                val from = url.queryParameter("cursor")?.toIntOrNull() ?: 0
                val limit = url.queryParameter("limit")?.toIntOrNull() ?: 20
                val likers = post.likedBy.asReversed().mapNotNull { uid -> accounts.find { it.id == uid } }
                val next = if (from + limit < likers.size) (from + limit).toString() else null
                return json(200, mapOf("data" to mapOf("items" to likers.drop(from).take(limit).map(::user), "nextCursor" to next)))
            }
        }
        return json(200, null)
    }

    /** A post's comments, oldest first, by page (from 1); PUT adds the signed-in account's (its text under "comment"). */
    private fun comments(request: RecordedRequest, action: String, id: Int, account: Account): MockResponse {
        val post = posts.find { it.id == id && (!it.hidden || it.author === account) } ?: return error(404, 0, "No such post")
        return when (action) {
            "GET/list" -> {
                val url = request.requestUrl!!
                json(200, page(post.comments.map { mapOf("id" to it.id, "text" to it.text, "user" to profile(it.author, account), "createdAt" to it.at) },
                    url.queryParameter("page")?.toIntOrNull() ?: 1, url.queryParameter("countOfItems")?.toIntOrNull() ?: 20))
            }
            "PUT" -> {
                val text = body(request).get("comment")?.takeIf { !it.isJsonNull }?.asString?.trim().orEmpty()
                if (text.isEmpty()) return error(422, 0, "Write a comment", mapOf("comment" to listOf("Write a comment")))
                post.comments += Comment(posts.sumOf { it.comments.size } + 1, account, text, now() / 1000)
                json(200, null)
            }
            else -> error(404, 0, "No endpoint")
        }
    }

    /** A post's card or statistics, a view recorded, or its hidden/private flags changed by its author. */
    private fun post(request: RecordedRequest, action: String, id: Int, account: Account): MockResponse {
        val post = posts.find { it.id == id && (!it.hidden || it.author === account) } ?: return error(404, 0, "No such post")
        return when (action) {
            "GET" -> json(200, mapOf("data" to card(post, account)))
            "GET/statistic" -> json(200, mapOf("data" to stats(post, account)))
            "GET/view" -> { post.viewedBy += account.id; json(200, null) }
            "PUT" -> {
                if (post.author !== account) return error(403, 0, "Not your post")
                val body = body(request)
                body.get("isHidden")?.takeIf { !it.isJsonNull }?.let { post.hidden = it.asBoolean }
                body.get("isPrivate")?.takeIf { !it.isJsonNull }?.let { post.private = it.asBoolean }
                json(200, null)
            }
            else -> error(404, 0, "No endpoint")
        }
    }

    /**
     * A pay tag's page: the tag, its creators (those sent requests carrying it, then authors of posts under it) or
     * the cards of the visible posts published under it, newest first; both lists paged.
     */
    private fun payTag(id: Int, part: String, viewer: Account, url: HttpUrl): MockResponse {
        val tag = payTags.find { it["id"] == id } ?: return error(404, 0, "No such pay tag")
        val pageNo = url.queryParameter("page")?.toIntOrNull() ?: 1
        val limit = url.queryParameter("limit")?.toIntOrNull() ?: 10
        val tagged = visiblePosts(viewer).filter { it.payTagId == id }.sortedByDescending { it.id }
        return when (part) {
            "/users" -> {
                val ids = payTagCreators[id].orEmpty() + tagged.map { it.author.id }
                val users = ids.distinct().mapNotNull { uid -> accounts.find { it.id == uid } }.map {
                    mapOf("id" to it.id, "firstName" to it.name, "lastName" to it.lastName, "nickname" to it.nickname, "avatar" to it.avatar, "isVerified" to false)
                }
                json(200, mapOf("data" to page(users, pageNo, limit)))
            }
            "/request-cards" -> json(200, mapOf("data" to page(tagged.map { card(it, viewer) }, pageNo, limit)))
            else -> json(200, mapOf("data" to tag))
        }
    }

    /** A pay tag's banners by their order (PaginationItemsV3Response); a contest's creator as BannersSimpleUser. */
    private fun payTagBanners(tagId: Int): MockResponse {
        if (payTags.none { it["id"] == tagId }) return error(404, 0, "No such pay tag")
        val banners = payTagBanners[tagId].orEmpty().sortedBy { it["order"] as Int }.map { banner ->
            @Suppress("UNCHECKED_CAST") val contest = banner["object"] as Map<String, Any?>?
            banner + ("object" to contest?.let { c ->
                val creator = accounts.find { it.id == c["userId"] }
                c - "userId" + ("user" to creator?.let {
                    mapOf("userId" to it.id, "firstName" to it.name, "lastName" to it.lastName, "nickname" to it.nickname,
                        "avatar" to it.avatar.orEmpty(), "description" to it.about.orEmpty(), "isVerified" to false)
                })
            })
        }
        return json(200, mapOf("items" to banners))
    }

    /** Adds a notification (NotificationItemData's fields; createdAt in seconds) at the top of account's history. */
    fun addNotification(account: Account, type: String, image: String, title: String, description: String, badge: String = "") {
        account.notifications.add(0, mapOf("type" to type, "image" to image, "title" to title, "description" to description,
            "additionalBadge" to badge, "createdAt" to now() / 1000))
    }

    /** One page (from 1) of a list, in the app's PaginationItemsResponse form. */
    private fun page(items: List<Any>, page: Int, size: Int) = mapOf(
        "items" to items.drop((page - 1) * size).take(size), "totalCount" to items.size,
        "currentTimestamp" to (now() / 1000).toInt(), "countOfItems" to size,
    )

    /** GET checks that a code exists; POST .../apply records it for the signed-in account. */
    /** Codes the social network's sign-in page handed out: code -> the network and the email it vouches for; each is good once. */
    private val socialCodes = mutableMapOf<String, Pair<String, String>>()

    /**
     * Signing in with a social network, signed out. "login" (GET socials/{type}/login) answers the network's sign-in
     * page, which this server plays (network/{type}/authorize, the user's email at the network in `email`): it hands out a
     * one-time code and sends the browser back to the app with type and code. "callback" (GET socials/{type}/callback)
     * trades the code for a session on the account with that email, made when there is none.
     */
    private fun socialSignIn(type: String, step: String, url: HttpUrl): MockResponse {
        if (step == "login") return json(200, mapOf("url" to server.url("/network/$type/authorize").toString()))
        if (step == "authorize") {
            val email = url.queryParameter("email")?.takeIf { '@' in it } ?: return error(422, 0, "Enter your email")
            val code = newToken().also { socialCodes[it] = type to email }
            val back = server.url("/social").newBuilder().addQueryParameter("type", type).addQueryParameter("code", code).build()
            return MockResponse().setResponseCode(302).setHeader("Location", back.toString())
        }
        val (network, email) = socialCodes.remove(url.queryParameter("code").orEmpty()) ?: return error(422, 0, "Invalid code")
        if (network != type) return error(422, 0, "Invalid code")
        return signInByEmail(email)
    }

    /** A session on the account with that email, made when there is none. */
    private fun signInByEmail(email: String): MockResponse {
        val account = accounts.find { it.email.equals(email, ignoreCase = true) } ?: Account(accounts.size + 1, email, newToken()).also { accounts += it }
        val session = Session(account, newToken(), now() + accessTokenLifetimeMillis, newToken())
        sessions += session
        return json(200, mapOf("accessToken" to session.accessToken))
    }

    /**
     * Signing in with Google's SDK: POST socials/google/login with the access token Google gave the app. The token
     * check Google would answer is read from the token the stand-in GoogleAuthUtil hands out ("google.", the account's
     * email in URL-safe Base64, "." and a random part); it is traded for a session on the account with that email.
     */
    private fun googleSignIn(url: HttpUrl): MockResponse {
        val parts = url.queryParameter("accessToken").orEmpty().split('.')
        val email = parts.takeIf { it.size == 3 && it[0] == "google" }
            ?.let { runCatching { String(java.util.Base64.getUrlDecoder().decode(it[1])) }.getOrNull() }
            ?.takeIf { '@' in it } ?: return error(401, 0, "Invalid Google token")
        return signInByEmail(email)
    }

    /** The networks an account can link (GET socials): name, provider (the key), verificationType (1 its sign-in page, 2 a code for its bot), botUrl. */
    val socialNetworks = mutableListOf<Map<String, Any>>(
        mapOf("name" to "Instagram", "provider" to "instagram", "verificationType" to 1, "botUrl" to ""),
        mapOf("name" to "Facebook", "provider" to "facebook", "verificationType" to 1, "botUrl" to ""),
        mapOf("name" to "TikTok", "provider" to "tiktok", "verificationType" to 1, "botUrl" to ""),
    )

    /** Codes handed out for a network's bot (socials/{type}/bind-code): code -> the account and the network; each is good once. */
    private val bindCodes = mutableMapOf<String, Pair<Account, String>>()

    /**
     * The signed-in account's social networks. bind-link answers the network's sign-in page (as signing in does),
     * whose code comes back to callback: that links the network (again, for a relink) under the account's name there;
     * delete unlinks it; bind-code hands out a code for the network's bot ([socialBot]).
     */
    private fun socialAccounts(account: Account, type: String, step: String, url: HttpUrl): MockResponse {
        if (step.isEmpty()) return json(200, page(socialNetworks, 1, socialNetworks.size.coerceAtLeast(1)))
        if (socialNetworks.none { it["provider"] == type }) return error(404, 0, "No such network")
        return when (step) {
            "bind-link" -> json(200, mapOf("url" to server.url("/network/$type/authorize").toString()))
            "callback" -> {
                val (network, email) = socialCodes.remove(url.queryParameter("code").orEmpty()) ?: return error(422, 0, "Invalid code")
                if (network != type) error(422, 0, "Invalid code") else json(200, linkSocial(account, type, email.substringBefore('@')))
            }
            "delete" -> if (account.socials.remove(type) == null) error(404, 0, "Not linked") else json(200, null)
            else -> json(200, mapOf("code" to newToken().take(6).also { bindCodes[it] = account to type }))
        }
    }

    /** The network's bot got a bind code from its user [name] (network/{type}/bot?code=&name=): it links that account. */
    private fun socialBot(type: String, url: HttpUrl): MockResponse {
        val (account, network) = bindCodes.remove(url.queryParameter("code").orEmpty())?.takeIf { it.second == type } ?: return error(422, 0, "Invalid code")
        return json(200, linkSocial(account, network, url.queryParameter("name") ?: return error(422, 0, "Name expected")))
    }

    private fun linkSocial(account: Account, type: String, nickname: String) =
        mutableMapOf<String, String?>("nickname" to nickname, "type" to type, "profileUrl" to server.url("/network/$type/$nickname").toString())
            .also { account.socials[type] = it }

    private fun inviteCode(request: RecordedRequest, code: String, apply: Boolean): MockResponse {
        val users = inviteCodes[URLDecoder.decode(code, "UTF-8")] ?: return error(404, 0, "Unknown invite code")
        if (!apply) return if (request.method == "GET") json(200, null) else error(405, 0, "Method not allowed")
        if (request.method != "POST") return error(405, 0, "Method not allowed")
        return withSession(request) { session ->
            if (session.account.id in users) error(422, 0, "Code already applied") else { users += session.account.id; json(200, null) }
        }
    }

    private fun body(request: RecordedRequest): JsonObject =
        gson.fromJson(request.body.clone().readUtf8().ifEmpty { "{}" }, JsonObject::class.java)

    private fun login(body: JsonObject): MockResponse {
        val email = body.get("email")?.asString
        val account = accounts.find { it.email.equals(email, ignoreCase = true) }
            ?: return error(422, 0, "Wrong email or password", mapOf("email" to listOf("Wrong email or password")))
        if (account.password != body.get("password")?.asString) {
            return error(422, 0, "Wrong email or password", mapOf("password" to listOf("Wrong email or password")))
        }
        if (!account.emailConfirmed) return error(403, 1, "Confirm your email first")
        if (account.suspended) return error(423, 0, "Your account is suspended")
        val session = Session(account, newToken(), now() + accessTokenLifetimeMillis, newToken())
        sessions += session
        return json(200, mapOf("accessToken" to session.accessToken))
    }

    /**
     * Creates an unconfirmed account and emails it a code. Every field is checked first, so a request
     * without a password learns whether the other fields pass (its only error is then "password").
     */
    private fun register(body: JsonObject): MockResponse {
        val fields = listOf("name", "lastname", "email", "password").associateWith { body.get(it)?.takeIf { v -> !v.isJsonNull }?.asString.orEmpty().trim() }
        val errors = linkedMapOf<String, List<String>>()
        if (fields.getValue("name").isEmpty()) errors["name"] = listOf("Enter your first name")
        if (fields.getValue("lastname").isEmpty()) errors["lastname"] = listOf("Enter your last name")
        val email = fields.getValue("email")
        if (!Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(email)) errors["email"] = listOf("Enter a valid email")
        else if (accounts.any { it.email.equals(email, ignoreCase = true) }) errors["email"] = listOf("This email is already registered")
        if (fields.getValue("password").length < 6) errors["password"] = listOf("The password needs at least 6 characters")
        if (errors.isNotEmpty()) return error(422, 0, errors.values.first().first(), errors)
        val account = Account(accounts.size + 1, email, fields.getValue("password"), fields.getValue("name"), fields.getValue("lastname"))
        account.emailConfirmed = false
        account.showOnboarding = true
        accounts += account
        sendCode(email)
        return json(200, mapOf("message" to "We sent a code to $email"))
    }

    /** Emails a new six-digit code to the address; the last one sent is the one that counts. */
    private fun sendCode(email: String) {
        verificationEmails += email
        emailCodes[email.lowercase()] = 100000 + random.nextInt(900000)
    }

    /** A matching emailed code sets the account's new password (typed twice) and is used up. */
    private fun changePassword(body: JsonObject): MockResponse {
        val email = body.get("email")?.asString.orEmpty().lowercase()
        val password = body.get("new_password")?.asString.orEmpty()
        if (body.get("code")?.asInt.let { it == null || emailCodes[email] != it }) return error(404, 0, "Wrong code", mapOf("message" to listOf("Wrong code")))
        if (password.length < 6) return error(400, 0, "The password needs at least 6 characters", mapOf("newPassword" to listOf("The password needs at least 6 characters")))
        if (password != body.get("new_password_confirm")?.asString) return error(400, 0, "Passwords don't match", mapOf("newPassword" to listOf("Passwords don't match")))
        emailCodes.remove(email)
        accounts.first { it.email.equals(email, ignoreCase = true) }.password = password
        return json(200, mapOf("message" to "Your password is changed"))
    }

    /** A signed-in account's new password, given its current one; the new one follows sign-up's rule. */
    private fun changeOwnPassword(account: Account, body: JsonObject): MockResponse {
        val password = body.get("newPassword")?.asString.orEmpty()
        if (account.password != body.get("oldPassword")?.asString) return error(422, 0, "Wrong current password", mapOf("oldPassword" to listOf("Wrong current password")))
        if (password.length < 6) return error(422, 0, "The password needs at least 6 characters", mapOf("newPassword" to listOf("The password needs at least 6 characters")))
        account.password = password
        return json(200, null)
    }

    /** A matching code confirms the account's email and is used up. */
    private fun checkEmailCode(body: JsonObject): MockResponse {
        val email = body.get("email")?.asString.orEmpty().lowercase()
        val code = body.get("code")?.asInt
        if (code == null || emailCodes[email] != code) return error(422, 0, "Wrong code", mapOf("message" to listOf("Wrong code")))
        emailCodes.remove(email)
        accounts.find { it.email.equals(email, ignoreCase = true) }?.emailConfirmed = true
        return json(200, mapOf("message" to "Your email is confirmed"))
    }

    /** Texts a new six-digit code to the number; the answer's "i" names this request in the confirmation. */
    private fun addPhone(body: JsonObject): MockResponse {
        val phone = body.get("phone")?.asString.orEmpty().removePrefix("+")
        if (!Regex("\\d{7,15}").matches(phone)) return error(422, 0, "Enter a valid phone number", mapOf("phone" to listOf("Enter a valid phone number")))
        if (accounts.any { it.phone == phone }) return error(422, 0, "This number is already bound", mapOf("phone" to listOf("This number is already bound")))
        smsCodes[phone] = (100000 + random.nextInt(900000)).toString()
        return json(200, mapOf("i" to newToken().also { smsRequests[phone] = it }))
    }

    /** The code last texted to the number, with its request id, binds the number to the account and is used up. */
    private fun confirmPhone(body: JsonObject, account: Account): MockResponse {
        val phone = body.get("phone")?.asString.orEmpty().removePrefix("+")
        val code = body.get("c")?.takeIf { !it.isJsonNull }?.asString
        if (code == null || smsCodes[phone] != code || smsRequests[phone] != body.get("i")?.takeIf { !it.isJsonNull }?.asString) {
            return error(422, 0, "Wrong code", mapOf("message" to listOf("Wrong code")))
        }
        smsCodes.remove(phone); smsRequests.remove(phone)
        account.phone = phone
        return json(200, null)
    }

    /** The client shows its (expired) access token; the session's refresh token, if still valid, issues a new one. */
    private fun refresh(request: RecordedRequest): MockResponse {
        val session = sessionOf(request) ?: return error(401, 3, "Unknown session")
        if (session.refreshToken == null) return error(401, 3, "Session ended, sign in again")
        replacedTokens += "Bearer ${session.accessToken}"
        session.accessToken = newToken()
        session.accessExpiresAt = now() + accessTokenLifetimeMillis
        session.refreshToken = newToken()
        return json(200, mapOf("accessToken" to session.accessToken))
    }

    private fun upload(request: RecordedRequest): MockResponse {
        val boundary = request.getHeader("Content-Type")?.substringAfter("boundary=", "")?.trim('"')
        if (boundary.isNullOrEmpty()) return error(400, 0, "Multipart body expected")
        var file: Upload? = null
        var tag: String? = null
        MultipartReader(request.body.clone(), boundary).use { reader ->
            while (true) {
                val part = reader.nextPart() ?: break
                val disposition = part.headers["Content-Disposition"].orEmpty()
                val name = Regex("name=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1)
                val bytes = part.body.readByteArray()
                if (name == "file") {
                    val fileName = Regex("filename=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1) ?: "file"
                    file = Upload(uploads.size + 1, fileName, part.headers["Content-Type"], bytes, null)
                } else if (name == "tag") tag = URLDecoder.decode(bytes.decodeToString(), "UTF-8")
            }
        }
        val stored = file?.let { Upload(it.id, it.name, it.contentType, it.bytes, tag) }
            ?: return error(422, 0, "No file", mapOf("message" to listOf("No file")))
        uploads += stored
        val url = server.url("/files/${stored.id}/${stored.name}").toString()
        val video = request.requestUrl!!.encodedPath.endsWith("/video")
        return json(200, mapOf(
            "id" to stored.id, "width" to null, "height" to null, "type" to kind(stored),
            "urls" to mapOf("thumb" to url, "original" to url, "small" to url, "videoStream" to if (video) url else null),
        ))
    }

    private fun file(id: String): MockResponse {
        val upload = uploads.find { it.id.toString() == id } ?: return error(404, 0, "No file")
        return MockResponse().setResponseCode(200)
            .setHeader("Content-Type", upload.contentType ?: "application/octet-stream")
            .setBody(Buffer().write(upload.bytes))
    }

    private fun socket(authorization: String): MockResponse {
        val session = sessions.find { "Bearer ${it.accessToken}" == authorization && it.accessExpiresAt > now() }
            ?: return error(401, 2, "Token expired or unknown")
        val account = session.account
        return MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                sockets += account to webSocket
                val stats = synchronized(lock) { gson.toJsonTree(account.stats) }
                webSocket.send(gson.toJson(mapOf("eventName" to "connection_established", "eventData" to mapOf("userStat" to stats))))
            }

            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                sockets.removeIf { it.second === webSocket }
                webSocket.close(code, null)
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                sockets.removeIf { it.second === webSocket }
            }
        })
    }

    /** The access tokens refreshes replaced: a call sent with one before the refresh and handled after it is told the token expired. */
    private val replacedTokens = mutableSetOf<String>()

    private fun sessionOf(request: RecordedRequest): Session? {
        val header = request.getHeader("Authorization") ?: return null
        return sessions.find { "Bearer ${it.accessToken}" == header }
    }

    /** Runs the endpoint for a signed-in caller; an expired token answers errorCode 2, which the app refreshes. */
    private fun withSession(request: RecordedRequest, endpoint: (Session) -> MockResponse): MockResponse {
        val session = sessionOf(request) ?: return if (request.getHeader("Authorization") in replacedTokens) error(401, 2, "Token expired")
            else error(401, 0, "Unauthorized")
        if (session.accessExpiresAt <= now()) return error(401, 2, "Token expired")
        if (session.account.suspended) return error(423, 0, "Your account is suspended")
        return endpoint(session)
    }

    private fun json(code: Int, body: Any?) = MockResponse().setResponseCode(code)
        .setHeader("Content-Type", "application/json").setBody(if (body == null) "" else gson.toJson(body))

    /**
     * POST requests/create: a request to another account (the request form); no message or an unknown user fails. Its
     * price is the fan's bid (userPrice), else the price of the receiver's offer it was sent for (serviceId).
     */
    private fun createRequest(body: JsonObject, from: Account): MockResponse {
        val message = body["message"]?.asString.orEmpty()
        if (message.isBlank()) return error(422, 0, "Describe your request", mapOf("message" to listOf("Describe your request")))
        val to = accounts.find { it.id == body["userId"]?.asInt } ?: return error(404, 0, "No such user")
        val type = body["responseType"]?.asString ?: "text"
        val offerPrice = body["serviceId"]?.takeUnless { it.isJsonNull }?.asInt
            ?.let { id -> offers.find { it["id"] == id && it["ownerId"] == to.id } }?.let { (it["price"] as Map<*, *>)["amount"] as Int }
        val sent = connections.send(from, to, type, body["userPrice"]?.takeUnless { it.isJsonNull }?.asFloat ?: offerPrice?.toFloat() ?: 0f)
            .apply { this.message = message; isPrivate = body["isPrivate"]?.asBoolean ?: false }
        body["payTagId"]?.takeUnless { it.isJsonNull }?.asInt?.let { payTagCreators.getOrPut(it) { LinkedHashSet() } += to.id }
        updateStats(to) { it.merge("badge", 1, Int::plus); it.merge("activeUnviewedRequestsCount", 1, Int::plus) }
        return json(200, mapOf(
            "id" to sent.id, "responseType" to type, "message" to message, "targetId" to to.id,
            "isPrivate" to (body["isPrivate"]?.asBoolean ?: false),
            "info" to mapOf("isViewed" to false, "isCompleted" to false, "isRejected" to false, "isCanceled" to false,
                "isOutgoing" to true, "isExpired" to false, "createdAt" to sent.at / 1000),
        ))
    }

    /** POST requests/create-self: the account's own post (the publish screen): text or an uploaded file, public or for members. */
    private fun createSelfPost(body: JsonObject, from: Account): MockResponse {
        val message = body["message"]?.takeUnless { it.isJsonNull }?.asString.orEmpty()
        val mediaId = body["mediaId"]?.takeUnless { it.isJsonNull }?.asInt
        if (mediaId != null && uploads.none { it.id == mediaId }) return error(404, 0, "No such file")
        if (message.isBlank() && mediaId == null) return error(422, 0, "Add text or a file", mapOf("message" to listOf("Add text or a file")))
        val post = addPost(from, message).apply {
            private = body["visibility"]?.asString != "public"
            payTagId = body["tagId"]?.takeUnless { it.isJsonNull }?.asInt
            this.mediaId = mediaId
        }
        return json(200, mapOf(
            "id" to post.id, "responseType" to (body["responseType"]?.asString ?: "text"), "message" to message, "targetId" to from.id,
            "isPrivate" to post.private, "publishResponseId" to post.id,
            "info" to mapOf("isViewed" to false, "isCompleted" to true, "isRejected" to false, "isCanceled" to false,
                "isOutgoing" to true, "isExpired" to false, "createdAt" to post.publishedAt),
        ))
    }

    /** GET my-connections/getById: a request the caller sent or got, as its screen shows it (both sides, the answer once given). */
    private fun requestItem(id: Int?, viewer: Account): MockResponse {
        val sent = connections.requests.find { it.id == id && viewer.id in listOf(it.fromId, it.toId) } ?: return error(404, 0, "No such request")
        val from = accounts.first { it.id == sent.fromId }
        return json(200, mapOf(
            "id" to sent.id, "creator" to profile(from, viewer), "expert" to profile(accounts.first { it.id == sent.toId }, viewer),
            "request" to requestJson(sent, viewer), "likes" to 0, "isMeLike" to false, "comments" to 0, "isSelfPost" to false,
            "topContentAbsolutePlace" to 0, "topContentDailyPlace" to 0,
        ))
    }

    /**
     * GET connections/with-user?userId=&section=&page=&pageSize=&type=: the requests and chats between the caller and userId,
     * newest first; section 1 = the requests the caller got, 2 = those the caller sent, none = all; type=chat: the chats only.
     */
    private fun requestsWithUser(url: HttpUrl, me: Account): MockResponse {
        val other = url.queryParameter("userId")?.toIntOrNull()
        val between = connections.requests.filter { setOf(it.fromId, it.toId) == setOf(me.id, other) }.filter {
            when (url.queryParameter("section")) { "1" -> it.toId == me.id; "2" -> it.fromId == me.id; else -> true }
        }.takeIf { url.queryParameter("type") != "chat" }.orEmpty().map { it.at to mapOf("request" to requestJson(it, me), "lastActivity" to it.at / 1000) } +
            chats.filter { url.queryParameter("section") == null && me in it.members && it.members.any { m -> m.id == other && m !== me } }
                .map { it.lastActivity to mapOf("chat" to chatJson(it, me), "lastActivity" to it.lastActivity / 1000) }
        val size = url.queryParameter("pageSize")?.toIntOrNull() ?: 10
        val page = url.queryParameter("page")?.toIntOrNull() ?: 1
        return json(200, mapOf(
            "items" to between.sortedByDescending { it.first }.drop((page - 1) * size).take(size).map { it.second },
            "totalCount" to between.size, "currentTimestamp" to (now() / 1000).toInt(), "countOfItems" to size,
        ))
    }

    private fun requestJson(sent: ConnectionBook.Request, viewer: Account) = mapOf(
        "id" to sent.id, "responseType" to sent.type, "message" to sent.message, "targetId" to sent.toId, "isPrivate" to sent.isPrivate,
        "charge" to mapOf("amount" to sent.price, "currency" to "USD"), "completionComment" to sent.answerComment, "publishResponseId" to sent.answerPostId,
        "media" to uploads.find { it.id == sent.answerMediaId }?.let { u ->
            val url = server.url("/files/${u.id}/${u.name}").toString()
            mapOf("id" to u.id, "type" to kind(u), "urls" to mapOf("thumb" to url, "original" to url, "small" to url))
        },
        "info" to mapOf("isViewed" to sent.viewed, "isCompleted" to sent.completed, "isRejected" to sent.rejected, "isCanceled" to sent.canceled,
            "isOutgoing" to (sent.fromId == viewer.id), "isExpired" to false, "createdAt" to sent.at / 1000,
            "unreadCount" to requestMessages[sent.id].orEmpty().count { it["userId"] != viewer.id && it["read"] == false }),
    )

    /** PUT requests/complete: the receiver answers an open request with a comment and/or an uploaded file; once only. */
    private fun completeRequest(body: JsonObject, by: Account): MockResponse {
        val sent = connections.requests.find { it.id == body["id"]?.asInt && it.toId == by.id } ?: return error(404, 0, "No such request")
        if (sent.completed || sent.canceled || sent.rejected) return error(422, 0, "The request is already closed")
        val mediaId = body["mediaId"]?.takeUnless { it.isJsonNull }?.asInt
        val comment = body["comment"]?.takeUnless { it.isJsonNull }?.asString
        if (mediaId != null && uploads.none { it.id == mediaId }) return error(404, 0, "No such file")
        if (mediaId == null && comment.isNullOrBlank()) return error(422, 0, "Add text or a file", mapOf("comment" to listOf("Add text or a file")))
        sent.answerMediaId = mediaId; sent.answerComment = comment; sent.completed = true
        requestClosed(sent, "completedRequestsCount")
        if (!sent.isPrivate) sent.answerPostId = addPost(by, comment.orEmpty()).apply { hidden = true; this.mediaId = mediaId }.id
        return json(200, requestJson(sent, by))
    }

    /** PUT requests/cancel (the sender) or requests/reject (the receiver, with an optional comment): closes an open request. */
    private fun closeRequest(body: JsonObject, by: Account, byReceiver: Boolean): MockResponse {
        val sent = connections.requests.find { it.id == body["id"]?.asInt && by.id == (if (byReceiver) it.toId else it.fromId) } ?: return error(404, 0, "No such request")
        if (sent.completed || sent.canceled || sent.rejected) return error(422, 0, "The request is already closed")
        if (byReceiver) { sent.rejected = true; sent.rejectReason = body["comment"]?.takeUnless { it.isJsonNull }?.asString } else sent.canceled = true
        requestClosed(sent, "inactiveRequestsCount")
        return json(200, null)
    }

    /** A request left the open ones: both sides count it under [counter], the receiver's open ones drop; pushed to their sockets. */
    private fun requestClosed(sent: ConnectionBook.Request, counter: String) = accounts.filter { it.id == sent.fromId || it.id == sent.toId }.forEach { a ->
        updateStats(a) { stats ->
            stats.merge(counter, 1, Int::plus)
            if (a.id == sent.toId) listOf("badge", "activeUnviewedRequestsCount").forEach { stats[it] = maxOf(0, stats.getValue(it) - 1) }
        }
    }

    /**
     * POST chats/send: a message (text and uploaded media ids) into a chat the account is in; a stranger's chat fails.
     * A message to the chat's expert (its second member) costs its price, paid from the sender's balance to the expert.
     * Both members' message counters change, pushed to their sockets.
     */
    private fun sendChatMessage(body: JsonObject, from: Account): MockResponse {
        val chat = chats.find { it.id == body["chatId"]?.asInt && from in it.members } ?: return error(404, 0, "No such chat")
        val price = chat.pricePerMessage.toFloat()
        if (from !== chat.members[1] && price > 0) {
            if (from.balance < price) return error(422, 0, "Not enough balance", mapOf("balance" to listOf("Not enough balance")))
            addTransaction(from, "Message", price, false); addTransaction(chat.members[1], "Message", price, true)
        }
        val text = body["text"]?.asString.orEmpty()
        val mediaIds = body["mediaIds"]?.asJsonArray?.map { it.asInt }.orEmpty()
        chat.messages += Chat.Message(chat.messages.size + 1, from.id, text, mediaIds, now() / 1000)
        chat.members.forEach { m -> updateStats(m) { it.merge(if (m === from) "outgoingMessagesCount" else "incomingMessagesCount", 1, Int::plus) } }
        return json(200, null)
    }

    /** GET chats/history?chatId=: one page (page, countOfItems) of a chat the account is in, newest first; a paid message not made free carries its charge. */
    private fun chatHistory(url: HttpUrl, me: Account): MockResponse {
        val chat = chats.find { it.id == url.queryParameter("chatId")?.toIntOrNull() && me in it.members } ?: return error(404, 0, "No such chat")
        val items = chat.messages.asReversed().map {
            mapOf("id" to it.id, "userId" to it.senderId, "text" to it.text, "read" to it.read, "out" to (it.senderId == me.id),
                "timestamp" to it.at, "createdAt" to it.at,
                "charge" to mapOf("amount" to chat.pricePerMessage, "currency" to "USD").takeIf { _ -> chat.pricePerMessage > 0 && it.senderId != chat.members[1].id && !it.free })
        }
        return json(200, page(items, url.queryParameter("page")?.toIntOrNull() ?: 1, url.queryParameter("countOfItems")?.toIntOrNull() ?: 20))
    }

    /** PUT chats/messages/read: the receiver of a message in their chat marks it read; the sender or a stranger can't. */
    private fun readChatMessage(body: JsonObject, by: Account): MockResponse {
        val chat = chats.find { it.id == body["chatId"]?.asInt && by in it.members } ?: return error(404, 0, "No such chat")
        val message = chat.messages.find { it.id == body["messageId"]?.asInt && it.senderId != by.id } ?: return error(404, 0, "No such message")
        message.read = true
        return json(200, null)
    }

    /** PUT chats/messages/set-free: the receiver of a message in their chat marks it free; the sender or a stranger can't. */
    private fun setMessageFree(body: JsonObject, by: Account): MockResponse {
        val chat = chats.find { it.id == body["chatId"]?.asInt && by in it.members } ?: return error(404, 0, "No such chat")
        val message = chat.messages.find { it.id == body["messageId"]?.asInt && it.senderId != by.id } ?: return error(404, 0, "No such message")
        message.free = true
        return json(200, null)
    }

    private fun error(code: Int, errorCode: Int, message: String, data: Map<String, List<String>>? = null) =
        json(code, mapOf("code" to code, "errorCode" to errorCode, "message" to message, "description" to "", "data" to data))

    private fun now() = System.currentTimeMillis()

    /** Compares dotted versions number by number ("1.080.4" < "1.090"); no minimum lets every version through. */
    private fun olderThan(version: String?, minimum: String?): Boolean {
        if (minimum == null) return false
        val have = version.orEmpty().split('.').map { it.toIntOrNull() ?: 0 }
        val need = minimum.split('.').map { it.toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(have.size, need.size)) {
            val diff = have.getOrElse(i) { 0 } - need.getOrElse(i) { 0 }
            if (diff != 0) return diff < 0
        }
        return false
    }

    private companion object {
        const val HISTORY_PAGE_SIZE = 20; const val MONTH_MILLIS = 30 * 24 * 3600 * 1000L; const val MIN_TOP_UP = 5
        /** The roles the server offers (GET users/roles), by id; "expert" is the creator's. */
        val ROLES = mapOf(1 to "fan", 2 to "expert")
    }

    private fun hex(bytes: Int) = ByteArray(bytes).also(random::nextBytes).joinToString("") { "%02x".format(it) }

    private fun newToken() = UUID.randomUUID().toString().replace("-", "")
}
