package testing

import androidx.test.core.app.ApplicationProvider
import api.request.LoginRequest
import app.di.AppComponent
import app.prefs.SessionManager
import app.result.NetworkResult
import com.quasavik.androidapp.App
import kotlinx.coroutines.runBlocking
import stubs.StubBackend

/** Starts StubBackend, points the app's `server_url` at it and signs an account in through the app's own API. */
class SignedInBackend {
    val backend = StubBackend()
    val app: App = ApplicationProvider.getApplicationContext()
    val component get() = app.generatedComponent() as AppComponent
    val account: StubBackend.Account

    init {
        val session = SessionManager(app)
        session.prefs.edit().putString("server_url", backend.start()).commit()
        account = backend.addAccount("fan@example.com", "secret-1")
        val login = runBlocking { component.membershipService().login(LoginRequest("fan@example.com", "secret-1", captchaToken = null)) }
        session.saveToken((login as NetworkResult.Success).value.accessToken)
    }

    /** Waits (up to 5 s) for work the app does off the main thread to reach the backend. */
    fun awaitBackend(done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) Thread.sleep(20)
        return done()
    }
}
