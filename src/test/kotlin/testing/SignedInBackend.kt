package testing

import analytics.AnalyticsLogger
import androidx.test.core.app.ApplicationProvider
import api.request.LoginRequest
import app.di.AppComponent
import app.prefs.SessionManager
import app.repository.ProfileApi
import app.result.NetworkResult
import app.service.ApiHolder
import app.service.ClientHolder
import app.service.ServiceHolder
import app.service.SuspendApiClient
import com.google.gson.Gson
import com.quasavik.androidapp.App
import com.quasavik.androidapp.ui.viewModels.ConnectionsViewModel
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
        val url = backend.start()
        session.prefs.edit().putString("server_url", url).putString("gateway_url", url + "gateway").commit()
        account = backend.addAccount("fan@example.com", "secret-1")
        val login = runBlocking { component.membershipService().login(LoginRequest("fan@example.com", "secret-1", captchaToken = null)) }
        session.saveToken((login as NetworkResult.Success).value.accessToken)
    }

    /** The connections view model, built as the app's ViewModelFactory builds it. */
    val connectionsViewModel by lazy {
        val c = component
        val api = c.membershipService()
        ConnectionsViewModel(
            AnalyticsLogger(app, Gson(), c.sessionManager(), api), ProfileApi(api), c.sessionManager(), ServiceHolder(api),
            ApiHolder(api), ClientHolder(api), AppComponent.payTagsRepository(c), c.localRepositoryProvider.get(),
            c.emptyProvider.get(), SuspendApiClient(api), c.sessionProvider.get(),
        )
    }

    /** Waits (up to 30 s) for work the app does off the main thread to reach the backend, and for the backend to finish the request it is handling. */
    fun awaitBackend(done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < end) Thread.sleep(20)
        backend.settle()
        return done()
    }
}
