/*
 * Runs createMediaRequestCoroutine directly with an empty request text. It checks that the
 * backend's validation message comes back inside a Failure and that no request is stored. Each
 * test builds a fresh SignedInBackend, and its backend is shut down after the test.
 */
package app.viewmodel.coroutines

import androidx.lifecycle.MutableLiveData
import app.communication.CommunicationType
import app.model.media.MediaResponse
import app.result.NetworkResult
import app.result.getErrorData
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import testing.SignedInBackend

/** J42: a request the backend refuses comes back with its validation message (the send itself: SelectOfferTest). */
@RunWith(RobolectricTestRunner::class)
class CreateMediaRequestCoroutineTest {
    private val signedIn = SignedInBackend()

    @After
    fun tearDown() = signedIn.backend.shutdown()

    private val viewModel = signedIn.connectionsViewModel

    // What SendRequestAction sends for the form's state.
    private fun send(userId: Int, text: String): NetworkResult<MediaResponse>? {
        // The state starts as Loading, so the cast to Failure in the test fails if the coroutine
        // never sets a result.
        val state = MutableLiveData<NetworkResult<MediaResponse>>(NetworkResult.Loading())
        // The arguments after the text stay the same in every call: 15, true, Video, no
        // attachments and two nulls. Only the user id and the text vary.
        runBlocking { createMediaRequestCoroutine(state, viewModel, userId, text, 15, true, CommunicationType.Video, emptyList(), null, null) }
        // This runs pending main-looper tasks, such as a LiveData postValue, so state.value holds
        // the coroutine's outcome before it is read.
        ShadowLooper.idleMainLooper()
        return state.value
    }

    @Test
    fun requestWithoutTextFailsValidationWithTheBackendsMessage() {
        val ann = signedIn.backend.addAccount("ann@example.com", "secret-2")

        val result = send(ann.id, "")

        assertEquals("Describe your request", (result as NetworkResult.Failure<*>).getErrorData()?.message)
        // No stored requests shows the refusal happened before anything was saved.
        assertEquals(0, signedIn.backend.connections.requests.size)
    }
}
