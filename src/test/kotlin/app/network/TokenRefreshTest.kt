/*
 * Builds the REST stack by hand against a stub backend and tests its token handling. An
 * interceptor sends the stored access token with each request. AuthApi's client adds
 * CallAdapterFactory, which is given the session, a separate TokenApi and Gson. setUp signs in and
 * saves the token, so every test starts with a valid session. The tests then expire or revoke
 * tokens on the backend and check what logout or login returns.
 */
package app.network

import androidx.test.core.app.ApplicationProvider
import api.request.LoginRequest
import app.api.AuthApi
import app.api.TokenApi
import app.api.refresh.CallAdapterFactory
import app.prefs.SessionManager
import app.rest.RestClient
import app.rest.converter.JsonConverterFactory
import app.result.NetworkResult
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.StubBackend

/** N8: requests carry the stored token; an expired one is refreshed through TokenApi and the call retried. */
@RunWith(RobolectricTestRunner::class)
class TokenRefreshTest {
    /**
     * JUnit creates a new instance for each test, so each test starts its own server.
     */
    private val backend = StubBackend()
    private lateinit var session: SessionManager
    private lateinit var auth: AuthApi

    @Before
    fun setUp() {
        val url = backend.start()
        backend.addAccount("fan@example.com", "secret-1")
        session = SessionManager(ApplicationProvider.getApplicationContext())
        // Stores the stub's URL, so getBaseUrl below resolves to it.
        session.prefs.edit().putString("server_url", url).commit()
        // HttpClientProvider joins the build with ProfileViewModel; its SessionAuthInterceptor stands in here.
        val http = OkHttpClient.Builder().addInterceptor(HttpClientProviderAuth(session)).build()
        val gson = Gson()
        // TokenApi is built without CallAdapterFactory; only AuthApi's calls go through the
        // refresh path.
        val tokenApi = RestClient.Builder().apply {
            baseUrl(session.getBaseUrl() + "api/v2/")
            client = http
            converterFactories.add(JsonConverterFactory(gson))
        }.build().create(TokenApi::class.java)
        // Same base setup, then newBuilder adds CallAdapterFactory with the session, whose stored
        // token changes after a refresh, as the first test checks.
        auth = RestClient.Builder().apply {
            baseUrl(session.getBaseUrl() + "api/v2/")
            client = http
            converterFactories.add(JsonConverterFactory(gson))
        }.build().newBuilder().addCallAdapterFactory(CallAdapterFactory(session, tokenApi, gson)).build()
            .create(AuthApi::class.java)
        val login = runBlocking { auth.login(LoginRequest("fan@example.com", "secret-1", captchaToken = null)) }
        // The cast fails setUp at once if login did not succeed. The token saved here is the one
        // the interceptor sends.
        session.saveToken((login as NetworkResult.Success).value.accessToken)
    }

    @After
    fun tearDown() = backend.shutdown()

    @Test
    fun expiredTokenIsRefreshedAndTheCallRetried() {
        // Read before expiry, to compare with the token after the refresh.
        val before = session.getAccessToken()
        backend.expireAccessTokens()
        // logout needs a valid token, so with the token expired it goes through refresh and retry.
        val result = runBlocking { auth.logout() }
        assertTrue(result.toString(), result is NetworkResult.Success)
        // A new stored token shows the refresh was saved. Zero sessions shows the retried logout
        // reached the server and ended the session that login opened.
        assertNotEquals(before, session.getAccessToken())
        assertEquals(0, backend.sessions.size)
    }

    @Test
    fun failedRefreshEndsInRefreshFailure() {
        backend.expireAccessTokens()
        backend.revokeRefreshTokens()
        val result = runBlocking { auth.logout() }
        // Because the refresh itself is refused, the call returns this specific failure type, not
        // an ordinary API failure.
        assertTrue(result.toString(), result is NetworkResult.Failure.ApiFailure.ApiTokenRefreshFailure)
    }

    @Test
    fun wrongPasswordIsAnApiFailureWithTheFieldMessage() {
        val result = runBlocking { auth.login(LoginRequest("fan@example.com", "nope", captchaToken = null)) }
        // A wrong password reaches the caller as a custom failure carrying the server's message
        // text.
        assertEquals("Wrong email or password", (result as NetworkResult.Failure.ApiFailure.ApiCustomFailure).errorMessage)
    }
}

/**
 * Sets the current access token as the Authorization header, as stored and with no prefix. If no
 * token is stored, the request goes out without the header.
 */
private class HttpClientProviderAuth(private val session: SessionManager) : okhttp3.Interceptor {
    override fun intercept(chain: okhttp3.Interceptor.Chain) = chain.proceed(
        chain.request().newBuilder().apply { session.getAccessToken()?.let { header("Authorization", it) } }.build()
    )
}
