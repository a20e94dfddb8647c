/*
 * Calls chooseCreatorRoleCoroutine directly on a hand-built ProfileViewModel backed by
 * SignedInBackend, then checks the role stored on the backend account. The coroutine writes its
 * outcome into a MutableLiveData. runBlocking waits for the suspend call, and idling the main
 * looper then lets any value posted to the main thread land before the asserts read it.
 */
package app.viewmodel.coroutines

import analytics.AnalyticsLogger
import androidx.lifecycle.MutableLiveData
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
import com.google.gson.Gson
import com.quasavik.androidapp.ui.viewModels.ProfileViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import testing.SignedInBackend

/** I4: "I'm a creator" picks the creator's role among those the server offers and sets it on the account. */
@RunWith(RobolectricTestRunner::class)
class ChooseCreatorRoleTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own backend, which tearDown
     * shuts down.
     */
    private val signedIn = SignedInBackend()

    @After
    fun tearDown() = signedIn.backend.shutdown()

    @Test
    fun theAccountBecomesACreator() {
        val c = signedIn.component
        val api = c.membershipService()
        // The factory's (ViewModelFactory) call, on the app's own component.
        val viewModel = ProfileViewModel(
            AnalyticsLogger(signedIn.app, Gson(), c.sessionManager(), api), ProfileApi(api), c.sessionManager(), FollowingApiHolder(api),
            ItemsUseCase(api), ConfigFetchUseCase(api), ProfileApi(api), FileUploader(api), WallApiHolder(api), UserSearchApi(api),
            AppComponent.payTagsRepository(c), c.localRepositoryProvider.get(), c.sessionProvider.get(), c.apiProvider.get(),
            AppComponent.preferencesProvider(c), CustomServicesUseCase(api), c.mediaProvider.get(), c.workerProvider.get(),
        )
        // The value is read directly with no observer, so a plain MutableLiveData is enough.
        val result = MutableLiveData<NetworkResult<Any?>>()

        runBlocking { chooseCreatorRoleCoroutine(viewModel, result) }
        // Runs anything the coroutine posted to the main thread, such as a postValue, before the
        // result is read.
        ShadowLooper.idleMainLooper()

        // The result's toString is the failure message, so a failure shows what came back.
        assertTrue(result.value.toString(), result.value is NetworkResult.Success)
        // The role on the backend account is what the coroutine chose and set.
        assertEquals("expert", signedIn.account.role)
    }
}
