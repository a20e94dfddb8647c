/*
 * Signs in a listed test account against a stub backend without any UI. The app's session prefs
 * are pointed at the backend's URL, and an AuthViewModel is built from the app's own component.
 * Its login LiveData is then polled to a result. The check compares the token the backend issued
 * with the token returned and with the one SessionManager stores afterwards.
 */
package app.debug

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.test.core.app.ApplicationProvider
import analytics.TestCredentials
import app.di.AppComponent
import app.prefs.SessionManager
import app.repository.ItemsUseCase
import app.repository.ProfileApi
import app.repository.UserSearchApi
import app.result.NetworkResult
import com.quasavik.androidapp.App
import com.quasavik.androidapp.ui.viewModels.AuthViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.StubBackend

/** J75: a row of the test-account list signs in with its own address and password, through AuthViewModel.login as the row's tap does. */
@RunWith(RobolectricTestRunner::class)
class TestAccountLoginTest {
    /**
     * Each test gets its own stub server, which tearDown stops.
     */
    private val backend = StubBackend()

    @After
    fun tearDown() = backend.shutdown()

    /**
     * Runs the main looper by hand, because LiveData values posted from background threads are
     * delivered there under Robolectric. Loading values are skipped, and after 10 s without any
     * other value the test fails with "no result".
     */
    private fun <T> await(liveData: LiveData<NetworkResult<T>>): NetworkResult<T> {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            liveData.value?.takeIf { it !is NetworkResult.Loading }?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no result")
    }

    @Test
    fun aListedAccountSignsInWithItsPassword() {
        val app = ApplicationProvider.getApplicationContext<App>()
        val session = SessionManager(app)
        // start returns the backend's base URL. commit writes it synchronously, so it is in place
        // before the view model below is built.
        session.prefs.edit().putString("server_url", backend.start()).commit()
        val c = app.generatedComponent() as AppComponent
        // The factory's (ViewModelFactory) call, on the app's own component.
        val viewModel = AuthViewModel(
            app, c.sessionManager(), ProfileApi(c.membershipService()), ItemsUseCase(c.membershipService()),
            c.localRepositoryProvider.get(), c.emptyProvider.get(), UserSearchApi(c.membershipService()),
            c.apiProvider.get(), c.mediaProvider.get(),
        )
        // The account is added to the backend with this entry's own address and password, so the
        // login succeeds only if the view model sends exactly these.
        val entry = TestCredentials.entries.last()
        backend.addAccount(TestCredentials.emailFor(entry), TestCredentials.passwordFor(entry))

        val result = await(viewModel.login(TestCredentials.emailFor(entry), TestCredentials.passwordFor(entry)))
        // single() also fails if the login opened more than one session. The stored access token
        // carries a "Bearer " prefix that the returned one lacks.
        assertEquals(backend.sessions.single().accessToken, (result as NetworkResult.Success).value.accessToken)
        assertEquals("Bearer " + result.value.accessToken, session.getAccessToken())
    }
}
