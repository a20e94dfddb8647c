/*
 * Runs the CreateSelfRequest job as the publish screen does and checks the post the backend
 * stores. An image with text and AllMembers visibility becomes a private post by the signed-in
 * account. A post with neither text nor a media id is refused with the backend's message and
 * stores nothing. The publish helper waits for the job with runBlocking, then idles the main
 * looper before reading the LiveData.
 */
package app.viewmodel.coroutines

import androidx.lifecycle.MutableLiveData
import app.communication.CommunicationType
import app.model.media.MediaResponse
import app.result.NetworkResult
import app.result.getErrorData
import app.ui.postcompose.PostVisibility
import stubs.StubBackend
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import testing.SignedInBackend

/** J26: the publish screen's job puts the user's own post on their wall; a post with neither text nor file fails. */
@RunWith(RobolectricTestRunner::class)
class CreateSelfRequestTest {
    private val signedIn = SignedInBackend()

    @After
    fun tearDown() = signedIn.backend.shutdown()

    private val viewModel = signedIn.connectionsViewModel

    // What PublishPostFragment.submitPost sends for the form's state.
    private fun publish(type: CommunicationType, text: String?, mediaId: Int?, visibility: PostVisibility): NetworkResult<MediaResponse>? {
        val state = MutableLiveData<NetworkResult<MediaResponse>>(NetworkResult.Loading())
        // The job object is called with the runBlocking scope, and runBlocking does not return
        // until coroutines started in that scope finish.
        runBlocking { CreateSelfRequest(state, viewModel, type, text, mediaId, null, visibility)(this) }
        ShadowLooper.idleMainLooper()
        return state.value
    }

    @Test
    fun photoForMembersLandsOnTheWallAsPrivate() {
        // An upload with id 7 is registered straight in the backend's uploads, so the post can
        // reference it by photo.id without an upload step.
        val photo = StubBackend.Upload(7, "photo.jpg", "image/jpeg", ByteArray(3), null).also { signedIn.backend.uploads += it }

        val result = publish(CommunicationType.Image, "From the shoot", photo.id, PostVisibility.AllMembers)

        val post = signedIn.backend.posts.single()
        assertEquals(post.id, (result as NetworkResult.Success).data.getResponseId())
        // Comparing the four fields as one list shows every mismatch in a single failure.
        // AllMembers is expected to arrive as private = true.
        assertEquals(listOf(signedIn.account.id, "From the shoot", true, photo.id), listOf(post.author.id, post.text, post.private, post.mediaId))
    }

    @Test
    fun postWithoutTextOrFileFails() {
        // TextQuickQuestion with null text and a null media id is the empty case the backend
        // refuses.
        val result = publish(CommunicationType.TextQuickQuestion, null, null, PostVisibility.PublicVisibility)

        assertEquals("Add text or a file", (result as NetworkResult.Failure<*>).getErrorData()?.message)
        // No stored posts shows that nothing was saved on refusal.
        assertEquals(0, signedIn.backend.posts.size)
    }
}
