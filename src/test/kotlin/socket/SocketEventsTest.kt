package socket

import com.google.gson.Gson
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.junit.Assert.assertEquals
import org.junit.Test
import socket.message.SocketEvent
import socket.message.WebSocketResponse
import stubs.StubBackend
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** N4: the socket, opened with the token, brings the counters and their changes as the app's parser reads them. */
class SocketEventsTest {
    @Test
    fun badgeCountersFollowTheBackendsEvents() {
        val backend = StubBackend()
        val url = backend.start()
        val account = backend.addAccount("fan@example.com", "secret-1")
        val http = OkHttpClient()
        val token = http.newCall(
            Request.Builder().url(url + "api/v2/auth/login")
                .post(okhttp3.RequestBody.create(null, """{"email":"fan@example.com","password":"secret-1"}""")).build()
        ).execute().use { Gson().fromJson(it.body!!.string(), Map::class.java)["accessToken"] as String }
        val gson = Gson()
        val events = LinkedBlockingQueue<SocketEvent>()
        // NotificationSocketClient opens the same URL: its host + "Bearer <token>".
        val socket = http.newWebSocket(Request.Builder().url(url + "Bearer $token").build(), object : WebSocketListener() {
            override fun onMessage(webSocket: WebSocket, text: String) {
                SocketEvent.EventParser.parse(gson, gson.fromJson(text, WebSocketResponse::class.java))?.forEach(events::add)
            }
        })
        fun nextBadge() = (events.poll(5, TimeUnit.SECONDS) as SocketEvent.UpdateConnectionsBadgeEvent).data
        assertEquals(0, nextBadge().badge)
        backend.updateStats(account) { it["badge"] = 3; it["incomingMessagesCount"] = 2 }
        val changed = nextBadge()
        assertEquals(3, changed.badge)
        assertEquals(2, changed.incomingMessagesCount)
        socket.close(1000, null)
        backend.shutdown()
    }
}
