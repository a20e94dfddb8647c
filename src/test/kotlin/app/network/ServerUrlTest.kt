package app.network

import androidx.test.core.app.ApplicationProvider
import api.request.LoginRequest
import app.di.AppComponent
import app.prefs.SessionManager
import app.result.NetworkResult
import com.quasavik.androidapp.App
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.StubBackend

/** J76: the server stored under server_url, as the debug server picker stores it, is the one the app's services call from then on. */
@RunWith(RobolectricTestRunner::class)
class ServerUrlTest {
    private val first = StubBackend()
    private val chosen = StubBackend()

    @After
    fun tearDown() {
        first.shutdown()
        chosen.shutdown()
    }

    @Test
    fun servicesBuiltAfterTheChoiceCallTheChosenServer() {
        val app = ApplicationProvider.getApplicationContext<App>()
        val prefs = SessionManager(app).prefs
        prefs.edit().putString("server_url", first.start()).commit()
        prefs.edit().putString("server_url", chosen.start()).commit()
        chosen.addAccount("fan@example.com", "secret-1")

        val service = (app.generatedComponent() as AppComponent).membershipService()
        val result = runBlocking { service.login(LoginRequest("fan@example.com", "secret-1", captchaToken = null)) }
        assertTrue(result.toString(), result is NetworkResult.Success)
        assertTrue(chosen.sessions.size == 1 && first.sessions.isEmpty())
    }
}
