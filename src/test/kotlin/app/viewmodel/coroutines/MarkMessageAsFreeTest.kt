package app.viewmodel.coroutines

import analytics.AnalyticsLogger
import androidx.lifecycle.MutableLiveData
import app.di.AppComponent
import app.repository.ProfileApi
import app.result.NetworkResult
import app.service.ApiHolder
import app.service.ClientHolder
import app.service.ServiceHolder
import app.service.SuspendApiClient
import com.google.gson.Gson
import com.quasavik.androidapp.ui.viewModels.ConnectionsViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import stubs.StubBackend
import testing.SignedInBackend

/** J48 (read/free): the chat's "free" pill (ChatRequestHandler's job) marks a received paid message free on the backend. */
@RunWith(RobolectricTestRunner::class)
class MarkMessageAsFreeTest {
    private val signedIn = SignedInBackend()
    private val c = signedIn.component

    @After
    fun tearDown() = signedIn.backend.shutdown()

    // Built as the app's ViewModelFactory builds it.
    private val viewModel = c.membershipService().let { api ->
        ConnectionsViewModel(
            AnalyticsLogger(signedIn.app, Gson(), c.sessionManager(), api), ProfileApi(api), c.sessionManager(), ServiceHolder(api),
            ApiHolder(api), ClientHolder(api), AppComponent.payTagsRepository(c), c.localRepositoryProvider.get(),
            c.emptyProvider.get(), SuspendApiClient(api), c.sessionProvider.get(),
        )
    }

    private fun markFree(chatId: Int, messageId: Int): NetworkResult<*>? {
        val state = MutableLiveData<NetworkResult<*>>(NetworkResult.Loading<Any?>(null))
        runBlocking { MarkMessageAsFreeCoroutine(state, viewModel, chatId, messageId, null).invoke(this) }
        ShadowLooper.idleMainLooper()
        return state.value
    }

    @Test
    fun receivedMessageBecomesFree() {
        val ann = signedIn.backend.addAccount("ann@example.com", "secret-2")
        val chat = signedIn.backend.addChat(signedIn.account, ann, pricePerMessage = 5)
        chat.messages += StubBackend.Chat.Message(1, ann.id, "Paid question", emptyList(), 0)

        assertTrue(markFree(chat.id, 1) is NetworkResult.Success)
        assertTrue(chat.messages.single().free)
    }

    @Test
    fun ownMessageCannotBeMadeFree() {
        val ann = signedIn.backend.addAccount("ann@example.com", "secret-2")
        val chat = signedIn.backend.addChat(signedIn.account, ann, pricePerMessage = 5)
        chat.messages += StubBackend.Chat.Message(1, signedIn.account.id, "My question", emptyList(), 0)

        assertTrue(markFree(chat.id, 1) is NetworkResult.Failure<*>)
        assertFalse(chat.messages.single().free)
    }
}
