/*
 * Drives FollowSource by hand, with a Refresh load and then an Append load for each page's
 * nextKey, two items at a time, over the signed-in account's followers. Three accounts follow it
 * and a fourth does not, so the pages must hold exactly the three follower ids, in creation order,
 * and the total callback must report 3 on each load.
 */
package com.quasavik.androidapp.ui.viewModels.pageSources

import androidx.compose.runtime.mutableStateOf
import androidx.paging.PagingSource
import app.profile.SubscriptionSort
import app.repository.WallApiHolder
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import subscription.SubscriptionRequestType
import testing.SignedInBackend

/** Paging a user's followers yields each follower once, page after page, and reports the total. */
@RunWith(RobolectricTestRunner::class)
class FollowSourceTest {
    private val signedIn = SignedInBackend()
    private val backend = signedIn.backend

    @After
    fun tearDown() = backend.shutdown()

    @Test
    fun pagesFollowersOfTheUser() = runBlocking {
        // Each fan adds the signed-in account to its own following, which makes it one of that
        // account's followers.
        val followers = (1..3).map { backend.addAccount("fan$it@example.com", "secret-1").apply { following += signedIn.account.id } }
        // This account follows no one, so it must not appear in any page.
        backend.addAccount("other@example.com", "secret-1")
        val totals = mutableListOf<Int?>()
        val source = FollowSource(mutableStateOf(""), WallApiHolder(signedIn.component.membershipService()), signedIn.account.id,
            SubscriptionRequestType.FOLLOWERS, { totals += it }, {}, mutableStateOf(SubscriptionSort.ALL))

        val ids = mutableListOf<Int>()
        var params: PagingSource.LoadParams<Int> = PagingSource.LoadParams.Refresh(null, 2, false)
        while (true) {
            val page = source.load(params) as PagingSource.LoadResult.Page
            // Each item's count is taken as the id that the assertion compares with the followers'
            // ids.
            ids += page.data.map { it.count }
            // A null nextKey breaks the loop and ends the paging.
            params = PagingSource.LoadParams.Append(page.nextKey ?: break, 2, false)
        }

        assertEquals(followers.map { it.id }, ids)
        // Two loads (two followers, then one) each report the total of 3.
        assertEquals(listOf(3, 3), totals)
    }
}
