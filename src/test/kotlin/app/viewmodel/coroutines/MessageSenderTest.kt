package app.viewmodel.coroutines

import analytics.AnalyticsLogger
import androidx.lifecycle.MutableLiveData
import app.di.AppComponent
import app.message.MessageToSend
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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import testing.SignedInBackend

/** J48: a message the chat screen sends (ChatFragment.sendMessage's job) reaches the other user's chat on the backend. */
@RunWith(RobolectricTestRunner::class)
class MessageSenderTest {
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

    private fun send(message: MessageToSend): NetworkResult<*>? {
        val state = MutableLiveData<NetworkResult<*>>(NetworkResult.Loading<Any?>(null))
        runBlocking { MessageSender(state, viewModel, message).invoke(this) }
        ShadowLooper.idleMainLooper()
        return state.value
    }

    @Test
    fun sentMessageIsStoredInTheChat() {
        val ann = signedIn.backend.addAccount("ann@example.com", "secret-2")
        val chat = signedIn.backend.addChat(signedIn.account, ann)

        val result = send(MessageToSend(chat.id, "Hi Ann", listOf(7)))

        assertTrue(result is NetworkResult.Success)
        val sent = chat.messages.single()
        assertEquals(listOf(signedIn.account.id, "Hi Ann", listOf(7)), listOf(sent.senderId, sent.text, sent.mediaIds))
    }

    @Test
    fun messageToAChatOfOthersFails() {
        val ann = signedIn.backend.addAccount("ann@example.com", "secret-2")
        val bob = signedIn.backend.addAccount("bob@example.com", "secret-3")
        val chat = signedIn.backend.addChat(ann, bob)

        val result = send(MessageToSend(chat.id, "Hi", emptyList()))

        assertTrue(result is NetworkResult.Failure<*>)
        assertEquals(0, chat.messages.size)
    }
}
