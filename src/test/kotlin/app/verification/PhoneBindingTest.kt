/*
 * Binds a phone number through a ProfileViewModel running against the SignedInBackend test server.
 * The view model is built by hand from the app component's dependencies. addPhone yields LiveData
 * whose success carries the request id, and the backend records the texted code for each number.
 * ConfirmPhoneCoroutine is then launched with the number, code and request id into fresh LiveData.
 * The await helper pumps the main looper until each result settles, and the final check reads the
 * phone from the backend's account.
 */
package app.verification

import analytics.AnalyticsLogger
import android.os.Looper
import androidx.lifecycle.LiveData
import app.config.ConfigFetchUseCase
import app.di.AppComponent
import app.repository.CustomServicesUseCase
import app.repository.FileUploader
import app.repository.FollowingApiHolder
import app.repository.ItemsUseCase
import app.repository.ProfileApi
import app.repository.UserSearchApi
import app.repository.WallApiHolder
import app.response.AddPhoneResponse
import app.result.NetworkResult
import app.viewmodel.ViewModelLauncher
import app.viewmodel.coroutines.ConfirmPhoneCoroutine
import app.viewmodel.coroutines.addPhone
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

/** J6: a number added gets a texted code from the backend; confirming that code binds the number to the account. */
@RunWith(RobolectricTestRunner::class)
class PhoneBindingTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own backend.
     */
    private val signedIn = SignedInBackend()

    @After
    fun tearDown() = signedIn.backend.shutdown()

    @Test
    fun confirmingTheTextedCodeBindsThePhone() {
        val c = signedIn.component
        val api = c.membershipService()
        val viewModel = ProfileViewModel(
            AnalyticsLogger(signedIn.app, Gson(), c.sessionManager(), api), ProfileApi(api), c.sessionManager(), FollowingApiHolder(api),
            ItemsUseCase(api), ConfigFetchUseCase(api), ProfileApi(api), FileUploader(api), WallApiHolder(api), UserSearchApi(api),
            AppComponent.payTagsRepository(c), c.localRepositoryProvider.get(), c.sessionProvider.get(), c.apiProvider.get(),
            AppComponent.preferencesProvider(c), CustomServicesUseCase(api), c.mediaProvider.get(), c.workerProvider.get(),
        )

        val added = await(viewModel.addPhone("447700900123"))
        val requestId = ((added as NetworkResult.Success).data as AddPhoneResponse).codeToNextScreen
        // getValue throws if the backend recorded no code for this number, which fails the test at
        // this point.
        val code = signedIn.backend.smsCodes.getValue("447700900123")

        // As the code screen launches it for a phone (PinEntryHandler, ScreenType.BindPhone).
        val confirmed = ViewModelLauncher.newLiveData<NetworkResult<Any?>>()
        ViewModelLauncher.launch(viewModel, ConfirmPhoneCoroutine(confirmed, viewModel, "447700900123", code, requestId, null))

        // The result's toString is the failure message, so a failed confirmation shows what came
        // back.
        assertTrue(await(confirmed).toString(), confirmed.value is NetworkResult.Success)
        assertEquals("447700900123", signedIn.account.phone)
    }

    /**
     * Returns once the LiveData holds a value that is not Loading, or after ten seconds with
     * whatever it holds, which may still be null or Loading.
     */
    private fun <T> await(liveData: LiveData<T>): T? {
        val deadline = System.currentTimeMillis() + 10_000
        while ((liveData.value == null || liveData.value is NetworkResult.Loading<*>) && System.currentTimeMillis() < deadline) {
            // Idling the main looper delivers posted LiveData updates; the short sleep gives
            // background work time between passes.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return liveData.value
    }
}
