/*
 * Loads My Connections through ConnectionsViewModel's paged All list twice, once with the backend
 * up and once after shutting it down, and expects the same first page both times. Before either
 * load, the local repository's socket is connected and the test waits for its new counters. Each
 * load uses a fresh view model built from the shared component. The second read can therefore only
 * come from the database the first one filled.
 */
package com.quasavik.androidapp.ui.viewModels

import analytics.AnalyticsLogger
import app.di.AppComponent
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import app.connections2.ConnectionResponse
import app.repository.ProfileApi
import app.service.ApiHolder
import app.service.ClientHolder
import app.service.ServiceHolder
import app.service.SuspendApiClient
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import testing.SignedInBackend

/** N9, J46: My Connections load from the backend once, then show again from the app's database with the backend gone. */
@RunWith(RobolectricTestRunner::class)
class ConnectionsViewModelTest {
    private val signedIn = SignedInBackend()
    private val c = signedIn.component

    @After
    fun tearDown() = signedIn.backend.shutdown()

    // Built as the app's ViewModelFactory builds it.
    private fun viewModel() = c.membershipService().let { api ->
        ConnectionsViewModel(
            AnalyticsLogger(signedIn.app, Gson(), c.sessionManager(), api), ProfileApi(api), c.sessionManager(), ServiceHolder(api),
            ApiHolder(api), ClientHolder(api), AppComponent.payTagsRepository(c), c.localRepositoryProvider.get(),
            c.emptyProvider.get(), SuspendApiClient(api), c.sessionProvider.get(),
        )
    }

    /** The nicknames and incoming counts on the first page the view model's All list shows. */
    private fun firstPage(viewModel: ConnectionsViewModel): List<Pair<String, Int>> {
        // Presenter that ignores UI events; only its snapshot is read.
        val presenter = object : PagingDataPresenter<ConnectionResponse>(Dispatchers.Main) {
            override suspend fun presentPagingDataEvent(event: PagingDataEvent<ConnectionResponse>) {}
        }
        // Collecting on the view model's scope starts the paging; collectLatest drops an older
        // PagingData when a newer one arrives.
        val job = viewModel.viewModelScope.launch { viewModel.allConnections.collectLatest { presenter.collectFrom(it) } }
        val end = System.currentTimeMillis() + 5000
        // Polls for up to five seconds for a non-empty snapshot, idling the main looper because
        // the presenter works on Dispatchers.Main.
        while (presenter.snapshot().isEmpty() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(); Thread.sleep(20)
        }
        // Cancelled so this collector stops before the next view model is built.
        job.cancel()
        return presenter.snapshot().items.map { it.user.userInfo.nickname to it.stats.incomingCount }
    }

    @Test
    fun connectionsShowAgainFromTheDatabaseWithTheBackendGone() {
        val backend = signedIn.backend
        val ann = backend.addAccount("ann@example.com", "secret-2")
        backend.connections.send(ann, signedIn.account, "video", 15f)
        backend.connections.send(signedIn.account, ann, "image", 5f)
        backend.connections.send(ann, signedIn.account, "text", 2f)
        // The socket's counters tell the cache whether what it holds is still current.
        val socket = c.localRepositoryProvider.get().apply { connect() }
        assertTrue(signedIn.awaitBackend { socket.cacheStats.newCacheStats != null })

        // The three sends give one entry for that account with an incoming count of 2, the two it
        // sent to the signed-in account.
        assertEquals(listOf("ann" to 2), firstPage(viewModel()))

        backend.shutdown()
        assertEquals(listOf("ann" to 2), firstPage(viewModel()))
    }
}
