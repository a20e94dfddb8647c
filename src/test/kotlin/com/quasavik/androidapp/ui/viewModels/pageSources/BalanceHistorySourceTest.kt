/*
 * Drives BalanceHistorySource by hand, as the Paging library would: one Refresh load, then an
 * Append load with each page's nextKey until nextKey is null. This test points the app's session
 * at the stub server, creates the account and logs in itself, then saves the returned access
 * token. The 45 incoming transactions, paged 20 at a time, must come back newest first, with none
 * lost or repeated.
 */
package com.quasavik.androidapp.ui.viewModels.pageSources

import androidx.paging.PagingSource
import androidx.test.core.app.ApplicationProvider
import api.request.LoginRequest
import app.di.AppComponent
import app.payment.BalanceHistoryItemResponse
import app.repository.BannerApi
import app.result.NetworkResult
import com.quasavik.androidapp.App
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.StubBackend

/** Paging through the wallet history, page after page, yields every movement once and in order. */
@RunWith(RobolectricTestRunner::class)
class BalanceHistorySourceTest {
    private val backend = StubBackend()

    @After
    fun tearDown() = backend.shutdown()

    @Test
    fun pagesNeitherLoseNorRepeatItems() = runBlocking {
        val component = ApplicationProvider.getApplicationContext<App>().generatedComponent() as AppComponent
        val session = component.sessionManager()
        // commit() writes the stub server's URL synchronously, so it is stored before any API call
        // below.
        session.prefs.edit().putString("server_url", backend.start()).commit()
        val account = backend.addAccount("creator@example.com", "secret-1")
        repeat(45) { backend.addTransaction(account, "Sale $it", 5f, incoming = true) }
        val api = component.membershipService()
        // The cast fails the test unless the login succeeds; the saved token makes later calls run
        // as this account.
        session.saveToken((api.login(LoginRequest("creator@example.com", "secret-1", captchaToken = null)) as NetworkResult.Success).value.accessToken)
        val counts = mutableListOf<Int>()
        // The first callback collects each total the source reports; the test ignores the second.
        val source = BalanceHistorySource(BannerApi(api), { counts += it }, {})

        val titles = mutableListOf<String>()
        // A Refresh with a null key starts at the first page.
        var params: PagingSource.LoadParams<Int> = PagingSource.LoadParams.Refresh(null, 20, false)
        while (true) {
            val page = source.load(params) as PagingSource.LoadResult.Page
            titles += page.data.map { (it as BalanceHistoryItemResponse).title }
            // A null nextKey breaks the loop and ends the paging.
            params = PagingSource.LoadParams.Append(page.nextKey ?: break, 20, false)
        }

        // Sales 0 to 44 must come back newest first, so "Sale 44" leads.
        assertEquals((44 downTo 0).map { "Sale $it" }, titles)
        // Three loads (20, 20 and 5 items) each report the full total of 45.
        assertEquals(listOf(45, 45, 45), counts)
    }
}
