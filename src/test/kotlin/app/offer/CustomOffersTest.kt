/*
 * Tests a creator's offer calls on a ProfileViewModel wired to a signed-in stub backend, with no
 * screen involved. Each call gets its own MutableLiveData that starts at Loading, and send waits
 * until that value changes. offers then waits until the view model's reloaded list shows the
 * expected titles in order. The waits are separate because the call's result and the list reload
 * arrive independently, and the checks rely on both having settled.
 */
package app.offer

import analytics.AnalyticsLogger
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import app.communication.CommunicationResponseV3
import app.communication.CommunicationType
import app.config.ConfigFetchUseCase
import app.di.AppComponent
import app.repository.CustomServicesUseCase
import app.repository.FileUploader
import app.repository.FollowingApiHolder
import app.repository.ItemsUseCase
import app.repository.ProfileApi
import app.repository.UserSearchApi
import app.repository.WallApiHolder
import app.result.NetworkResult
import app.viewmodel.coroutines.DeleteCustomCommunicationJob
import app.viewmodel.coroutines.UpdateServicesOrderCoroutine
import app.util.launchRequest
import app.viewmodel.scope.launchJob
import com.google.gson.Gson
import com.quasavik.androidapp.ui.viewModels.ProfileViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.SignedInBackend

/** J56: a creator's custom offers, created, edited, reordered and deleted through ProfileViewModel as the offer screens do. */
@RunWith(RobolectricTestRunner::class)
class CustomOffersTest {
    /**
     * Signs in against a stub backend; its component supplies the view model's dependencies.
     */
    private val signedIn = SignedInBackend()
    // Built as the app's ViewModelFactory builds it.
    private val viewModel = signedIn.component.let { c ->
        val api = c.membershipService()
        // ProfileApi is passed twice, each time as a new instance over the same service.
        ProfileViewModel(
            AnalyticsLogger(signedIn.app, Gson(), c.sessionManager(), api), ProfileApi(api), c.sessionManager(), FollowingApiHolder(api),
            ItemsUseCase(api), ConfigFetchUseCase(api), ProfileApi(api), FileUploader(api), WallApiHolder(api), UserSearchApi(api),
            AppComponent.payTagsRepository(c), c.localRepositoryProvider.get(), c.sessionProvider.get(), c.apiProvider.get(),
            AppComponent.preferencesProvider(c), CustomServicesUseCase(api), c.mediaProvider.get(), c.workerProvider.get(),
        )
    }

    @After
    fun tearDown() = signedIn.backend.shutdown()

    /** Starts [request] as the screens do and waits for its result. */
    private fun send(start: (MutableLiveData<NetworkResult<Any?>>) -> Unit): NetworkResult<Any?> {
        // Starting at Loading lets the wait below tell a pending call from a finished one.
        val result = MutableLiveData<NetworkResult<Any?>>(NetworkResult.Loading(null))
        start(result)
        // Idling the main looper delivers the result posted there. The wait's own result is
        // ignored, so on a timeout send returns Loading and the caller's Success check fails.
        signedIn.awaitBackend { shadowOf(Looper.getMainLooper()).idle(); result.value !is NetworkResult.Loading }
        return result.value!!
    }

    /** The offers list the view model holds once its reload settles on [expected] titles (or times out). */
    private fun offers(expected: List<String>): List<CommunicationResponseV3> {
        // Null unless the live data holds Success; the unchecked cast assumes the value is a list
        // of offers.
        fun shown() = (viewModel.customServicesLiveData.value as? NetworkResult.Success<*>)?.value as List<CommunicationResponseV3>?
        signedIn.awaitBackend { shadowOf(Looper.getMainLooper()).idle(); shown()?.map { it.title } == expected }
        // On a timeout the last list, or an empty one, is returned, and the caller's checks fail
        // on it.
        return shown().orEmpty()
    }

    @Test
    fun createEditReorderAndDeleteOffers() {
        // 5 and 20 are the days to complete and the price, the order the edit below reads them
        // back in.
        assertTrue(send { r -> launchRequest(viewModel) { viewModel.createOffer(r, CommunicationType.Image, "Portrait", "A drawn portrait", 5, 20) } } is NetworkResult.Success)
        // Its reload settles before the next create, whose own reload could otherwise answer first and be overwritten.
        offers(listOf("Portrait"))
        assertTrue(send { r -> launchRequest(viewModel) { viewModel.createOffer(r, CommunicationType.Video, "Greeting", "A video greeting", 3, 15) } } is NetworkResult.Success)
        // The expected order puts the second-created Greeting first, so the list comes back newest
        // first.
        val (greeting, portrait) = offers(listOf("Greeting", "Portrait"))
        // 15 is the price given when Greeting was created, and Video its type.
        assertEquals(CommunicationType.Video to 15, greeting.communicationType to greeting.price.amountInt)

        assertTrue(send { r -> launchRequest(viewModel) { viewModel.editOffer(r, portrait.id, "Portrait in color", "A painted portrait", 7, 30) } } is NetworkResult.Success)
        // After the edit, the offer is still second and carries the new title.
        val edited = offers(listOf("Greeting", "Portrait in color"))[1]
        assertEquals(Triple("A painted portrait", 7, 30), Triple(edited.description, edited.daysToComplete, edited.price.amountInt))

        // The order the creator dragged the list into: the first one is shown first.
        assertTrue(send { r -> viewModel.launchJob { UpdateServicesOrderCoroutine(r, viewModel, listOf(edited, greeting)) } } is NetworkResult.Success)
        // The reload shows the creator's order, with the edited offer now first.
        offers(listOf("Portrait in color", "Greeting"))

        assertTrue(send { r -> viewModel.launchJob(DeleteCustomCommunicationJob(r, viewModel, greeting.id)) } is NetworkResult.Success)
        // Only Portrait's id from creation is left, so the edit changed that offer in place.
        assertEquals(listOf(portrait.id), offers(listOf("Portrait in color")).map { it.id })
    }

    @Test
    fun rejectedOfferLeavesTheListAsItWas() {
        // Price 0 is rejected by the backend as an ApiFailure.
        val failure = send { r -> launchRequest(viewModel) { viewModel.createOffer(r, CommunicationType.Image, "Portrait", "A drawn portrait", 5, 0) } }
        assertTrue(failure is NetworkResult.Failure.ApiFailure)
        // No offer has id 42, so this delete fails too.
        assertTrue(send { r -> viewModel.launchJob(DeleteCustomCommunicationJob(r, viewModel, 42)) } is NetworkResult.Failure<*>)
        // Neither failed call left an offer in the list.
        assertEquals(emptyList<String>(), offers(emptyList()).map { it.title })
    }
}
