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
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import socket.message.SocketEvent
import socket.message.WebSocketResponse

/**
 * Opens the notification socket and passes each parsed event to onAction and to actions. It also
 * rebuilds connection models from rows cached in the database.
 */
class NotificationSocketClient(
    private val sessionManager: SessionManager,
    private val okHttpClient: OkHttpClient,
    private val gson: Gson,
    private val database: AppDatabase
) {
    private fun log(msg: String) {
        p_2.j0("WebSocket:$msg")
    }

    var onAction: ((SocketEvent) -> Unit)? = null
    private val mutableActions = MutableStateFlow<SocketEvent?>(null)
    val actions: StateFlow<SocketEvent?> = mutableActions.asStateFlow()
    val messageCache = SavedStatsCache(gson, sessionManager);
    val notificationCache = FullConnectionStatsCache(gson, sessionManager)


    /**
     * Both caches lose their saved and in-memory stats before any socket opens, so no badge counts
     * from an earlier connection survive. This happens even when there is no token.
     */
    fun connect() {
        messageCache.saveCacheStats(null)
        messageCache.savedStats = null
        messageCache.cacheStats = null
        notificationCache.saveCacheStats(null)
        notificationCache.savedStats = null
        notificationCache.cacheStats = null

        log("init this:$this")
        val token = sessionManager.accessToken
        // With a null token no socket is opened. With an empty token, replace("") would put ***
        // between every character, so hideToken leaves the text as it is.
        if (token != null) {
            // Keeps the access token out of the logs
            fun hideToken(text: String) = if (token.isEmpty()) text else text.replace(token, "***")

            val authHeader = "Bearer $token"
            val baseUrl = sessionManager.baseUrl
            // Only the production base URL maps to the production socket host, and any other base
            // URL goes to the stage host. The "Bearer <token>" text is added to the URL path, so
            // every logged string that may hold the URL goes through hideToken.
            val url = when (baseUrl) {
                "https://api.app.example/" -> "wss://notification-service.app.example/"
                else -> "wss://notification-service.stage.app.example/"
            } + authHeader

            log("webSocketUrl:" + hideToken(url))
            val okRequest: Request = Request.Builder()
                .url(url)
                .build()
            log("request:" + hideToken(okRequest.toString()))
            val listener: WebSocketListener = object : WebSocketListener() {
                override fun onOpen(webSocket: WebSocket, response: Response) {
                    log("onOpen response:" + hideToken(response.toString()))
                }

                // Parse errors and exceptions thrown by onAction are caught and only logged. If
                // one is thrown partway through, the remaining events from that frame are skipped.
                override fun onMessage(webSocket: WebSocket, text: String) {
                    log("onMessage text:$text")
                    try {
                        val obj: WebSocketResponse = gson.fromJson(text, WebSocketResponse::class.java)
                        log("onMessage WebSocketResponse:$obj")

                        // A null result from parse means the frame produces no events.
                        SocketEvent.EventParser.parse(gson, obj)?.forEach { action ->
                            when (action) {
                                is SocketEvent.UpdateConnectionsBadgeEvent -> {
                                    // Both caches get the badge data before listeners run, so a
                                    // listener that reads cacheStats sees the new value.
                                    messageCache.cacheStats = action.data
                                    notificationCache.cacheStats = action.data
                                }

                                else -> {}
                            }

                            log("onMessage action:$action")
                            // onAction gets every event. The StateFlow below drops a value equal
                            // to the current one, and a slow collector may only see the last of
                            // several events from one frame.
                            onAction?.invoke(action)
                            mutableActions.value = action
                        }
                    } catch (e: Exception) {
                        p_2.i0(e)
                    }
                }

                // Binary frames are only logged and produce no events.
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
                    // response is null when the failure came before any HTTP reply, and it then
                    // logs as "null".
                    log("onFailure t:$t,response:" + hideToken(response.toString()))
                }
            }

            okHttpClient.newWebSocket(okRequest, listener)
        }

    }

    /**
     * Rows are matched by tab.ordinal, so reordering RequestTab changes which stored rows a tab
     * reads. Fields the cache does not hold are filled with fixed values: counts default to 0,
     * message ids are 0, currency is empty, and custom offers are priced in USD with daysToExpire
     * 480.
     */
    suspend fun fetchDiscoverItems(
        limit: Int,
        offset: Int,
        tab: RequestTab,
    ): List<ConnectionWithUserResponse> {
        val dao = database.secondaryDao
        return takeFirst(limit, dao.loadRange(offset, tab.ordinal)).map {
            ConnectionWithUserResponse(
                chat = it.chatEntity?.run {
                    ChatResponse(
                        id = chatId,
                        title = title,
                        expertId = expertId,
                        price = pricePerMessage,
                        stats = ChatStats(
                            unreadMessages = unreadCount ?: 0,
                            unusedCount = 0,
                            receivedCount = totalReceived ?: 0,
                        ),
                        message = MessageResponse(
                            0,
                            0,
                            lastMessageText,
                            false,
                            null
                        ),
                        has_block = false
                    )
                },
                mediaResponse = it.mediaEntity?.run {
                    MediaResponse(
                        id = mediaEntityId,
                        responseType = responseType,
                        text = message,
                        mediaId = targetId,
                        isNew = false,
                        isArchived = false,
                        enclosedFiles = null,
                        chargeInfo = ChargeInfo(
                            amount = chargeAmount.toFloat(),
                            currency = ""
                        ),
                        mediaInfo = run {
                            MediaInfo(
                                viewed = info.viewed,
                                completed = info.completed,
                                rejected = info.rejected,
                                canceled = info.canceled,
                                deleted = info.outgoing,
                                expired = info.expired,
                                createdAt = info.createdAt,
                                updatedAt = info.updatedAt,
                                expiredAt = info.expiredAt,
                                completedAt = info.completedAt,
                                viewedAt = null
                            )
                        },
                        associated_users = emptyList(),
                        customOffer = customOffer?.run {
                            CommunicationResponseV3(
                                id = customOfferId,
                                responseType = customOfferResponseType,
                                slug = customOfferSlug,
                                title = customOfferTitle,
                                description = customOfferDescription,
                                price = PriceResponse(customOfferAmount, "USD"),
                                daysToExpire = 480,
                            )
                        },
                    )
                }
            )
        }
    }

    /**
     * Missing name fields become empty strings. The one attachment, with id 1, uses the avatar URL
     * as avatar, thumbnail and preview.
     */
    suspend fun fetchSummaries(limit: Int): List<ConnectionResponse> {
        val dao = database.tertiaryDao
        return takeFirst(limit, dao.deleteItem()).map {
            ConnectionResponse(
                user = UserResponse(
                    userInfo = it.connection.user.run {
                        UserInfo(
                            userId = id,
                            username = username ?: "",
                            fullname = firstName ?: "",
                            about = lastName ?: ""
                        )
                    },
                    categories = emptyList(),
                    skills = emptyList(),
                    stats = UserStats(
                        language = "",
                        userId = 0,
                        created_timestamp = 0,
                        updated_timestamp = 0
                    ),
                    blocked = false,
                    totalSales = 0.0,
                    attachments = listOf(
                        AttachmentResponse(
                            id = 1,
                            fileType = null,
                            responseType = null,
                            urls = Urls(
                                avatar = it.connection.user.avatartUrl,
                                thumbnail = it.connection.user.avatartUrl,
                                preview = it.connection.user.avatartUrl,
                                stream = null
                            )
                        )
                    )
                ),
                lastMessage = it.connection.lastMessage
            )
        }
    }

}
