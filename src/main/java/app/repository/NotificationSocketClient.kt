/*
 * Holds one OkHttp websocket to the notification service and turns its text frames into
 * SocketEvent values. Each event goes to the onAction callback and to the actions flow, and badge
 * events also update the live stats of both stats caches. connect must be called to open the
 * socket; each call first closes any previous socket and clears both caches. fetchDiscoverItems
 * and getMyConnections rebuild response objects from stored database rows for pages that read from
 * the cache.
 */
package app.repository

import androidx.activity.p_2
import app.cache.FullConnectionStatsCache
import app.cache.SavedStatsCache
import app.chat.ChatResponse
import app.chat.ChatStats
import app.communication.CommunicationResponseV3
import app.connections2.ConnectionResponse
import app.connections2.ConnectionWithUserResponse
import app.message.ChargeInfo
import app.message.MessageResponse
import app.model.UserInfo
import app.model.media.MediaInfo
import app.model.media.MediaResponse
import app.model.response.PriceResponse
import app.prefs.SessionManager
import app.requests.RequestTab
import app.ui.requestcards.takeFirst
import app.user.UserResponse
import app.userstatus.UserStats
import attachment.AttachmentResponse
import attachment.Urls
import com.google.gson.Gson
import com.quasavik.androidapp.database.AppDatabase
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import socket.message.SocketEvent
import socket.message.WebSocketResponse

class NotificationSocketClient(
    private val sessionManager: SessionManager,
    private val okHttpClient: OkHttpClient,
    private val gson: Gson,
    val database: AppDatabase
) {
    private fun log(msg: String) {
        p_2.j0("WebSocket:$msg")
    }

    /**
     * A single callback, invoked from inside the socket listener's onMessage for each parsed
     * event, before the same event is emitted to actions.
     */
    var onAction: ((SocketEvent) -> Unit)? = null
    /**
     * Stays null until connect finds an access token; each connect replaces it.
     */
    private var socket: WebSocket? = null
    /** Every event in turn, equal ones too (a second message on the same request); a new collector gets the last. */
    private val mutableActions = MutableSharedFlow<SocketEvent?>(replay = 1, extraBufferCapacity = 64)
    val actions: SharedFlow<SocketEvent?> = mutableActions.asSharedFlow()
    /**
     * This cache and notificationCache are both cleared on connect, and both receive the same
     * badge data.
     */
    val messageCache = SavedStatsCache(gson, sessionManager);
    val notificationCache = FullConnectionStatsCache(gson, sessionManager)

    /** The stats of the My Connections cache, as its page source names them. */
    val cacheStats get() = messageCache


    /**
     * The old socket is closed with code 1000, the normal-closure code. The saved, stored and live
     * stats of both caches are cleared before anything reconnects, so badge counts from an earlier
     * session do not carry over. When accessToken is null, the caches are still cleared but no
     * socket opens and socket stays null.
     */
    fun connect() {
        socket?.close(1000, null)
        socket = null
        messageCache.saveCacheStats(null)
        messageCache.savedStats = null
        messageCache.cacheStats = null
        notificationCache.saveCacheStats(null)
        notificationCache.savedStats = null
        notificationCache.cacheStats = null

        log("init this:$this")
        val token = sessionManager.accessToken
        if (token != null) {
            // Keeps the access token out of the logs
            fun hideToken(text: String) = if (token.isEmpty()) text else text.replace(token, "***")

            // This text is appended to the socket URL itself, not sent as a header.
            val authHeader = "Bearer $token"
            val baseUrl = sessionManager.baseUrl
            // Only the production base URL maps to the production socket host, a base URL on this
            // machine (127.0.0.1 or localhost) to the socket on that same server, and any other base
            // URL goes to the stage host. The "Bearer <token>" text is added to the URL path, so
            // every logged string that may hold the URL goes through hideToken.
            val url = when (baseUrl) {
                "https://api.app.example/" -> "wss://notification-service.app.example/"
                else if baseUrl.toHttpUrlOrNull()?.host in setOf("127.0.0.1", "localhost") -> baseUrl.replaceFirst("http", "ws")
                else -> "wss://notification-service.stage.app.example/"
            } + authHeader

            log("webSocketUrl:" + hideToken(url))
            val okRequest: Request = Request.Builder()
                .url(url)
                .build()
            log("request:" + hideToken(okRequest.toString()))
            // Only text frames are parsed. Binary frames, closing, closed and failure callbacks
            // are only logged, and nothing here reopens the socket, so after a failure a new
            // connect call is needed.
            val listener: WebSocketListener = object : WebSocketListener() {
                override fun onOpen(webSocket: WebSocket, response: Response) {
                    log("onOpen response:" + hideToken(response.toString()))
                }

                override fun onMessage(webSocket: WebSocket, text: String) {
                    log("onMessage text:$text")
                    try {
                        // Malformed JSON throws here, and the catch below drops the whole frame.
                        val obj: WebSocketResponse = gson.fromJson(text, WebSocketResponse::class.java)
                        log("onMessage WebSocketResponse:$obj")

                        // A null result from parse skips the frame. One frame may yield several
                        // events, and they are handled in the order returned.
                        SocketEvent.EventParser.parse(gson, obj)?.forEach { action ->
                            when (action) {
                                is SocketEvent.UpdateConnectionsBadgeEvent -> {
                                    // The same badge data overwrites the live stats of both caches
                                    // before any listener sees the event, so a reader of either
                                    // cache already has the new counts.
                                    messageCache.cacheStats = action.data
                                    notificationCache.cacheStats = action.data
                                }

                                else -> {}
                            }

                            log("onMessage action:$action")
                            // onAction and the actions' collectors get every event.
                            onAction?.invoke(action)
                            // tryEmit never suspends. If a lagging collector has filled the 64
                            // extra slots, it returns false and this event is lost to the flow,
                            // though onAction has already received it.
                            mutableActions.tryEmit(action)
                        }
                    } catch (e: Exception) {
                        // An exception from parsing or from onAction is logged, and the remaining
                        // events of that frame are not delivered.
                        p_2.i0(e)
                    }
                }

                override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
                    log("onMessage bytes:$bytes")
                }

                override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                    log("onClosed code:$code,reason:$reason")
                }

                override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                    log("onClosing code:$code,reason:$reason")
                }

                override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                    // response is null when the failure happened before any HTTP response, and it
                    // is then logged as the text "null".
                    log("onFailure t:$t,response:" + hideToken(response.toString()))
                }
            }

            // newWebSocket returns at once and connects in the background; later results arrive
            // only through the listener.
            socket = okHttpClient.newWebSocket(okRequest, listener)
        }

    }

    /**
     * Rows are matched by tab.ordinal, so reordering RequestTab changes which stored rows a tab
     * reads. Fields the cache does not hold are filled with fixed values: counts default to 0,
     * message ids are 0, currency is empty, and custom offers are priced in USD with daysToComplete
     * 480.
     */
    suspend fun fetchDiscoverItems(
        limit: Int,
        offset: Int,
        tab: RequestTab,
    ): List<ConnectionWithUserResponse> {
        val dao = database.secondaryDao
        // offset goes into the DAO query, while limit is applied through takeFirst to the list
        // that query returns.
        return takeFirst(limit, dao.loadRange(offset, tab.ordinal)).map {
            ConnectionWithUserResponse(
                chat = it.chatEntity?.run {
                    ChatResponse(
                        id = chatId,
                        title = title,
                        expertId = expertId,
                        pricePerMessage = pricePerMessage,
                        stats = ChatStats(
                            unreadCount = unreadCount ?: 0,
                            unreplyCount = 0,
                            totalReceived = totalReceived ?: 0,
                        ),
                        message = MessageResponse(
                            0,
                            0,
                            lastMessageText,
                            false,
                            null
                        ),
                        isExpired = false
                    )
                },
                request = it.mediaEntity?.run {
                    // request is null for a row without a media entity. The privacy,
                    // terms-violation and references fields are fixed rather than read from the
                    // row.
                    MediaResponse(
                        responseId = mediaEntityId,
                        responseType = responseType,
                        message = message,
                        targetId = targetId,
                        isContentViolatesTerms = false,
                        isPrivate = false,
                        references = null,
                        charge = ChargeInfo(
                            amount = chargeAmount.toFloat(),
                            currency = ""
                        ),
                        info = run {
                            MediaInfo(
                                isViewed = info.viewed,
                                isCompleted = info.completed,
                                isRejected = info.rejected,
                                isCanceled = info.canceled,
                                isOutgoing = info.outgoing,
                                isExpired = info.expired,
                                createdAt = info.createdAt,
                                updatedAt = info.updatedAt,
                                scheduledAt = info.expiredAt,
                                completedAt = info.completedAt,
                                unreadCount = null
                            )
                        },
                        publishResponseId = null,
                        customOffer = customOffer?.run {
                            // customOffer is null when the stored media row has none.
                            CommunicationResponseV3(
                                id = customOfferId,
                                responseType = customOfferResponseType,
                                slug = customOfferSlug,
                                title = customOfferTitle,
                                description = customOfferDescription,
                                price = PriceResponse(customOfferAmount, "USD"),
                                daysToComplete = 480,
                            )
                        },
                    )
                }
            )
        }
    }

    /**
     * Reads every stored connection with no offset, and limit is applied through takeFirst.
     * Missing username, first or last name become empty strings, and stats come straight from the
     * row. The user's own stats, lists and flags are fixed defaults. The avatar list always holds
     * one attachment with id 1, which uses the stored avatar URL for original, thumb and small.
     */
    suspend fun getMyConnections(limit: Int): List<ConnectionResponse> {
        val dao = database.tertiaryDao
        return takeFirst(limit, dao.getItems()).map {
            ConnectionResponse(
                user = UserResponse(
                    userInfo = it.connection.user.run {
                        UserInfo(
                            userId = id,
                            nickname = username ?: "",
                            firstName = firstName ?: "",
                            lastName = lastName ?: ""
                        )
                    },
                    categories = emptyList(),
                    communications = emptyList(),
                    stats = UserStats(
                        followers = 0,
                        following = 0,
                        rating = "",
                        responses = 0
                    ),
                    isBlackListed = false,
                    verify = false,
                    tokenBalance = 0.0,
                    avatars = listOf(
                        AttachmentResponse(
                            id = 1,
                            width = null,
                            height = null,
                            urls = Urls(
                                original = it.connection.user.avatartUrl,
                                thumb = it.connection.user.avatartUrl,
                                small = it.connection.user.avatartUrl,
                                videoStream = null
                            )
                        )
                    )
                ),
                stats = it.connection.stats
            )
        }
    }

}
