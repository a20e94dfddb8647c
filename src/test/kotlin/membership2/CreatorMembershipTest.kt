/*
 * Drives the creator's membership screens through the UI against the stub backend. Each test opens
 * MyIdScreen for the signed-in account as the root screen, then creates, edits and deletes, or
 * reads stats and members. Waiting goes through idleUntil, which idles Compose inside
 * awaitBackend's retries. The cover image goes through pickCover, which stubs a content provider,
 * permissions and the document picker's answer. The shared gold map gives the backend a membership
 * in the shape the tests assert against.
 */
package membership2

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import app.navigation.Screen
import app.repository.FileUploader
import app.responses.MediaResponseTest
import app.result.NetworkResult
import app.screens.MyIdScreen
import attachment.AttachmentResponse
import com.quasavik.androidapp.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testing.SignedInScreenTest
import java.io.ByteArrayInputStream
import java.io.File

/** The creator's memberships (the settings menu's QuasavikId row opens them: MyIdScreen of the signed-in account). */
@RunWith(RobolectricTestRunner::class)
class CreatorMembershipTest : SignedInScreenTest() {
    /**
     * Idles Compose before each check, under awaitBackend's retries and time limit, and returns
     * the final result for assertTrue.
     */
    private fun idleUntil(done: () -> Boolean) = signedIn.awaitBackend { compose.waitForIdle(); done() }
    /**
     * assertExists throws while no node has the text, and runCatching turns that into false, so a
     * missing node counts as not shown yet.
     */
    private fun shown(text: String) = idleUntil { runCatching { compose.onAllNodesWithText(text).onFirst().assertExists() }.isSuccess }
    /**
     * Every node that accepts text, in semantics order. The creation test fills index 0 with the
     * name, 1 with the description and 2 with the price.
     */
    private fun fields() = compose.onAllNodes(hasSetTextAction())
    /**
     * The cast throws if the container holds any other fragment, so call this only while the
     * membership editor is showing.
     */
    private fun editor() = compose.activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as membership3.MembershipFragment

    private fun openMyMemberships() =
        compose.runOnUiThread { compose.activity.globalRouter.router.newRootScreen(Screen.ScreenUtils.replaceScreen(MyIdScreen(signedIn.account.id))) }

    /**
     * A mutable map with id 1, a price of 9 USD and one benefit, so tests can add mediaId or
     * replace the benefits before seeding it.
     */
    private fun gold(ownerId: Int) = mutableMapOf<String, Any?>("id" to 1, "ownerId" to ownerId, "title" to "Gold", "description" to "Weekly videos",
        "image" to null, "price" to mapOf("amount" to 9, "currency" to "USD"), "benefits" to listOf(mapOf("id" to 1, "name" to "Chat")), "tiers" to null)

    /**
     * Uploads 200 bytes through FileUploader directly, without the UI, and returns the attachment.
     * A result other than Success fails the cast.
     */
    private fun upload(): AttachmentResponse {
        val file = File.createTempFile("cover", ".png").apply { writeBytes(ByteArray(200) { it.toByte() }) }
        return (runBlocking { FileUploader(signedIn.component.membershipService()).uploadFile(file, 1, mutableStateOf(0f)) } as NetworkResult.Success<*>).value as AttachmentResponse
    }

    /** J54: with none yet, the creator makes a membership: cover (through the file picker), name, description, a benefit from the ideas, price. */
    @Test
    fun creatorCreatesAMembership() {
        val backend = signedIn.backend
        // One idea, so the benefit picker offers "Weekly videos" to choose.
        backend.benefitIdeas += mapOf("id" to 1, "title" to "Weekly videos")
        openMyMemberships()
        assertTrue(shown("Add new membership"))
        compose.onNodeWithText("Add new membership").performScrollTo().performClick()
        assertTrue(shown("Create membership"))

        pickCover("cover.png")
        // single() needs exactly one upload at this point, and its id is later compared with the
        // membership's mediaId.
        val cover = backend.uploads.single()
        fields()[0].performTextInput("Gold")
        fields()[1].performTextInput("Early access")
        fields()[2].performScrollTo().performTextInput("9")
        compose.onNodeWithText("Add benefits").performScrollTo().performClick()
        assertTrue(shown("Weekly videos"))
        compose.onNodeWithText("Weekly videos").performClick()
        // Seeing the create button again shows the benefit picker has closed back to the editor.
        assertTrue(shown("Create membership"))
        compose.onNodeWithText("Create membership").performClick()

        // Creation is asynchronous, so the test waits until the backend holds a membership before
        // reading it.
        assertTrue(idleUntil { backend.memberships.isNotEmpty() })
        val made = backend.memberships.single()
        // The typed price "9" must arrive as an amount and currency map, and the media id must be
        // the uploaded cover's id.
        assertEquals(listOf("Gold", "Early access", mapOf("amount" to 9, "currency" to "USD"), cover.id),
            listOf(made["title"], made["description"], made["price"], made["mediaId"]))
        assertEquals(listOf("Weekly videos"), (made["benefits"] as List<*>).map { (it as Map<*, *>)["name"] })
        // Back on the list, which is loaded again.
        assertTrue(shown("Gold"))
        // A second membership's cover, picked in the same session (a new editor's picker), uploads too.
        compose.onNodeWithText("Add new membership").performScrollTo().performClick()
        assertTrue(shown("Create membership"))
        pickCover("second.png")
        // A second upload brings the total to 2; a picker that failed to answer the new editor
        // would leave it at 1.
        assertEquals(2, backend.uploads.size)
    }

    /** The cover: Upload image -> the picker's sheet -> Choose a photo -> the document picker answers with [name], which uploads. */
    private fun pickCover(name: String) {
        // Registers the document provider under the authority that the content URI below uses.
        Robolectric.setupContentProvider(MediaResponseTest.Documents::class.java, "cover.documents")
        // Granting these up front keeps the picker from asking for permissions during the test.
        shadowOf(signedIn.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.ACCESS_MEDIA_LOCATION)
        val photo = Uri.parse("content://cover.documents/$name")
        // When the app opens the URI, it reads 200 zero bytes.
        shadowOf(compose.activity.contentResolver).registerInputStream(photo, ByteArrayInputStream(ByteArray(200)))
        compose.onNodeWithText("Upload image").performScrollTo().performClick()
        assertTrue(shown("Choose a photo"))
        compose.onNodeWithText("Choose a photo").performClick()
        compose.waitForIdle()
        // Answers the intent the activity last started for a result with RESULT_OK and the photo
        // URI, standing in for the document picker.
        shadowOf(compose.activity).receiveResult(shadowOf(compose.activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(photo))
        // singleOrNull is null with zero or several entries, so the wait passes only when exactly
        // one upload state is Success.
        assertTrue(idleUntil { editor().addMemberFlow.value.values.singleOrNull()?.value is NetworkResult.Success })
    }

    /** J54: the creator changes a membership no one holds (price, a benefit off), then deletes it. */
    @Test
    fun creatorEditsAndDeletesAMembership() {
        val backend = signedIn.backend
        // Seeded with an uploaded cover and two benefits, so the edit can drop one benefit and
        // replace the cover.
        backend.memberships += gold(signedIn.account.id).apply {
            put("mediaId", upload().id)
            put("benefits", listOf(mapOf("id" to 1, "name" to "Chat"), mapOf("id" to 2, "name" to "Videos")))
        }
        openMyMemberships()
        assertTrue(shown("Edit"))
        compose.onNodeWithText("Edit").performScrollTo().performClick()
        assertTrue(shown("Save"))
        // Tapping Chat turns that benefit off, which leaves only Videos, as checked below.
        compose.onNodeWithText("Chat").performScrollTo().performClick()
        // The field is cleared first so that typing gives 12 rather than appending to the old 9.
        fields()[2].performScrollTo().performTextClearance()
        fields()[2].performTextInput("12")
        // The saved cover's corner button (the second of the cover's two clickables) drops it: Upload image picks another, which Save stores.
        compose.onAllNodes(hasClickAction() and hasAnySibling(hasClickAction()))[1].performScrollTo().performClick()
        pickCover("new.png")
        compose.onNodeWithText("Save").performClick()
        // The wait below reads this map, so it passes only if the save updates this backend entry
        // in place.
        val gold = backend.memberships.single()
        assertTrue(idleUntil { (gold["price"] as Map<*, *>)["amount"] == 12 })
        assertEquals(listOf(mapOf("id" to 2, "name" to "Videos")), gold["benefits"])
        // The replacement cover is the most recent upload.
        assertEquals(backend.uploads.last().id, gold["mediaId"])

        assertTrue(shown("Edit"))
        compose.onNodeWithText("Edit").performScrollTo().performClick()
        assertTrue(shown("Save"))
        compose.onNodeWithText("Remove membership").performScrollTo().performClick()
        // Removal asks for confirmation in a dialog, which must be showing before Delete is
        // tapped.
        assertTrue(idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        compose.onNodeWithText("Delete").performClick()
        assertTrue(idleUntil { backend.memberships.isEmpty() })
    }

    /** J55: the stats row counts from the backend's state, and the Members tab lists who holds the memberships. */
    @Test
    fun creatorSeesStatsAndMembers() {
        val backend = signedIn.backend
        val ann = backend.addAccount("ann@example.com", "secret-2", "Ann", "Lee")
        backend.memberships += gold(signedIn.account.id)
        // paidUntil is 1,000,000 ms (about 16.7 minutes) ahead, so the subscription is current
        // during the test.
        backend.membershipSubscriptions += mutableMapOf("membershipId" to 1, "buyerId" to ann.id, "status" to "active", "paidUntil" to System.currentTimeMillis() + 1000_000)
        openMyMemberships()
        assertTrue(shown("Active members"))
        // "$9" is literal text, because a $ followed by a digit is not a Kotlin template. It
        // matches gold's price of 9.
        assertTrue(shown("$9"))
        compose.onNodeWithText("Members").performClick()
        assertTrue(shown("Ann Lee"))
        // The membership's title also shows in the members list, next to its holder.
        compose.onAllNodesWithText("Gold").onFirst().assertExists()
    }
}
