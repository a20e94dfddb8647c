/*
 * Writes entity graphs through three of AppDatabase's DAOs and checks that reading them back gives
 * equal objects. Each test gets a Room database built under the Robolectric application and closed
 * afterward. The shared user, chat and media entities sit nested inside each test's rows, so a
 * test passes only if the nested objects survive the round trip too. The last test also checks
 * that the read filters by two keys and returns the rows in a set order.
 */
package com.quasavik.androidapp.database

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.chat.entity.ChatEntity
import app.chat.entity.MediaEntity
import app.chat.entity.MediaResponseInfoEntity
import app.chat.entity.MyConnectionEntity
import app.chat.entity.MyConnectionEntityWithItems
import app.chat.entity.MyConnectionWithUserEntity
import app.chat.entity.UserInfoEntity
import app.connections2.ConnectionStats
import app.data.entity.DiscoverUserEntity
import app.data.entity.TitleAndItems
import app.data.entity.TitleEntity
import data.connection.FullConnectionWithUserEntity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** N9: the caches write what the backend returned into the app's Room database and read the same back. */
// A plain Application until app.di builds the app's own component at start.
@RunWith(RobolectricTestRunner::class)
class OfflineCacheTest {
    /**
     * Built once per test instance; JUnit makes a new instance for each test, and close() runs
     * after each one.
     */
    private val database = Room.databaseBuilder(ApplicationProvider.getApplicationContext(), AppDatabase::class.java, "AppDatabase").build()

    private val user = UserInfoEntity(7, "Ann", "Lee", "ann", "https://a/7.png", true, "2024-01-02")
    private val chat = ChatEntity(11, "Chat", "hello", 3, 7, 500, 2)
    /**
     * The embedded info object has a null field, so a null inside an embedded value must also come
     * back unchanged.
     */
    private val media = MediaEntity(21, "video", "please", MediaResponseInfoEntity(31, true, false, true, false, true, false, 100L, 200L, null, 400L), 8, 900, null)

    @After
    fun close() = database.close()

    @Test
    fun discoverCacheReadsBackTheStoredSections() = runBlocking {
        val sections = listOf(
            TitleAndItems(TitleEntity(2, 0, "Music", true, "#ff0000", "https://a/m.png"), listOf(DiscoverUserEntity(7, 2, user, 1500))),
            TitleAndItems(TitleEntity(5, 1, "Art", false, "#00ff00", "https://a/a.png"), emptyList()),
        )
        database.primaryDao.insertLinks(sections)
        // Equality holds only if the section with no items comes back with an empty list and both
        // sections keep their order.
        assertEquals(sections, database.primaryDao.getGroups())
    }

    @Test
    fun myConnectionsCacheReadsBackConnectionsWithTheirChatsAndRequests() = runBlocking {
        val connections = arrayListOf(
            MyConnectionEntityWithItems(
                MyConnectionEntity(7, 0, user, ConnectionStats(4, 6, 12.5f, 3, null)),
                listOf(MyConnectionWithUserEntity(41, 7, chat, null), MyConnectionWithUserEntity(42, 7, null, media)),
            )
        )
        database.tertiaryDao.insertData(connections)
        assertEquals(connections, database.tertiaryDao.getItems())
    }

    @Test
    fun requestsCacheReadsBackOnlyTheRowsOfOneUserAndTab() = runBlocking {
        val rows = listOf(
            FullConnectionWithUserEntity(11, 7, 1, 0, chat, null),
            FullConnectionWithUserEntity(21, 7, 0, 0, null, media),
            FullConnectionWithUserEntity(22, 7, 2, 1, null, media),
            FullConnectionWithUserEntity(23, 8, 3, 0, null, media),
        )
        database.connectionDao().loadPage(rows)
        // Only ids 11 and 21 have second argument 7 and fourth argument 0 (22 differs in the
        // fourth, 23 in the second). The expected order puts 21 (third argument 0) before 11
        // (third argument 1), not insertion order.
        assertEquals(listOf(rows[1], rows[0]), database.connectionDao().loadRange(7, 0))
    }
}
