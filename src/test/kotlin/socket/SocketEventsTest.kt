/*
 * Starts a stub backend, logs an account in over plain HTTP for an access token, and stores the
 * backend's URL and that token in SessionManager before NotificationSocketClient is built with it
 * and an in-memory Room database. Every event the client passes to onAction goes into a blocking
 * queue that the test reads in order. The first badge event carries zero counters; after the
 * backend's stats change, the next one carries 3 and 2 and is the object the client caches.
 */
package socket

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.prefs.SessionManager
import app.repository.NotificationSocketClient
import com.google.gson.Gson
import com.quasavik.androidapp.database.AppDatabase
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import socket.message.SocketEvent
import stubs.StubBackend
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** N4: NotificationSocketClient, pointed at a local server_url, opens the socket with the token and brings the counters and their changes. */
@RunWith(RobolectricTestRunner::class)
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
        val session = SessionManager(ApplicationProvider.getApplicationContext())
        session.prefs.edit().putString("server_url", url).commit()
        session.saveToken(token)
        val database = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), AppDatabase::class.java).build()
        val client = NotificationSocketClient(session, http, Gson(), database)
        val events = LinkedBlockingQueue<SocketEvent>()
        client.onAction = { events.add(it) }
        client.connect()
        // Waits up to 5 s for the next event; a timeout yields null and any other event type also
        // fails the cast, so both fail the test.
        fun nextBadge() = (events.poll(5, TimeUnit.SECONDS) as SocketEvent.UpdateConnectionsBadgeEvent).data
        assertEquals(0, nextBadge().badge)
        backend.updateStats(account) { it["badge"] = 3; it["incomingMessagesCount"] = 2 }
        val changed = nextBadge()
        assertEquals(3, changed.badge)
        assertEquals(2, changed.incomingMessagesCount)
        // The client keeps the very object it passed on as its cached stats.
        assertSame(changed, client.messageCache.cacheStats)
        // Cancels the calls still running on the shared OkHttpClient before the backend stops.
        http.dispatcher.cancelAll()
        backend.shutdown()
    }
}
