/*
 * Signs an account in against a StubBackend and builds ProfileViewModel with the dependencies the
 * app's factory passes. It then runs LogoutCoroutine through ViewModelLauncher and checks three
 * effects: the backend has no sessions, the account's device token is empty, and SessionManager
 * returns no access token. The server URL is written and the token saved before the logout runs,
 * so the call has a server and a session to end.
 */
package app.viewmodel.coroutines

import analytics.AnalyticsLogger
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import api.request.LoginRequest
import app.config.ConfigFetchUseCase
import app.di.AppComponent
import app.prefs.SessionManager
import app.repository.CustomServicesUseCase
import app.repository.FileUploader
import app.repository.FollowingApiHolder
import app.repository.ItemsUseCase
import app.repository.ProfileApi
import app.repository.UserSearchApi
import app.repository.WallApiHolder
import app.result.NetworkResult
import app.viewmodel.ViewModelLauncher
import com.google.gson.Gson
import com.quasavik.androidapp.App
import com.quasavik.androidapp.ui.viewModels.ProfileViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.StubBackend

/** J9: logging out ends the server session, clears the device's push token and forgets the stored token. */
@RunWith(RobolectricTestRunner::class)
class LogoutCoroutineTest {
    /**
     * Each test gets its own backend, which is shut down afterwards.
     */
    private val backend = StubBackend()

    @After
    fun tearDown() = backend.shutdown()

    @Test
    fun logoutEndsTheSessionEverywhere() {
        val app = ApplicationProvider.getApplicationContext<App>()
        val session = SessionManager(app)
        // The server URL is the one backend.start() returns. commit() writes synchronously, so the
        // URL is stored before any API call is made.
        session.prefs.edit().putString("server_url", backend.start()).commit()
        // A non-empty device token gives the logout something to clear, and the test later expects
        // it to become an empty string.
        val account = backend.addAccount("fan@example.com", "secret-1").apply { deviceToken = "push-1" }
        val c = app.generatedComponent() as AppComponent
        val api = c.membershipService()
        // login suspends, so runBlocking waits for it. A null captchaToken sends the login without
        // a captcha.
        val login = runBlocking { api.login(LoginRequest("fan@example.com", "secret-1", captchaToken = null)) }
        // The cast fails the test here if login did not succeed.
        session.saveToken((login as NetworkResult.Success).value.accessToken)
        // The factory's (ViewModelFactory) call, on the app's own component.
        val viewModel = ProfileViewModel(
            AnalyticsLogger(app, Gson(), c.sessionManager(), api), ProfileApi(api), c.sessionManager(), FollowingApiHolder(api),
            ItemsUseCase(api), ConfigFetchUseCase(api), ProfileApi(api), FileUploader(api), WallApiHolder(api), UserSearchApi(api),
            AppComponent.payTagsRepository(c), c.localRepositoryProvider.get(), c.sessionProvider.get(), c.apiProvider.get(),
            AppComponent.preferencesProvider(c), CustomServicesUseCase(api), c.mediaProvider.get(), c.workerProvider.get(),
        )

        // Logout reports its outcome through this LiveData, which starts out null.
        val result = ViewModelLauncher.createLiveData<NetworkResult<*>>()
        // The launcher starts the coroutine on the view model and returns, so the test has to wait
        // for the result.
        ViewModelLauncher.launch(viewModel, LogoutCoroutine(viewModel, true, result, null))
        // The loop polls for up to 10 seconds. Each round idles the main looper so posted values
        // reach result.value, then sleeps briefly to leave time for work on other threads.
        val deadline = System.currentTimeMillis() + 10_000
        while (result.value == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        // The result's text is the assertion message, so a Failure shows its content in the
        // report.
        assertTrue(result.value.toString(), result.value is NetworkResult.Success)
        assertEquals(0, backend.sessions.size)
        assertEquals("", account.deviceToken)
        // A null token means the stored access token was removed, not just left blank.
        assertNull(session.getAccessToken())
    }
}
