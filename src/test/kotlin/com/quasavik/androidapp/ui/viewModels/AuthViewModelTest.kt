package com.quasavik.androidapp.ui.viewModels

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.api.TokenApi
import app.api.refresh.CallAdapterFactory
import app.network.ApiRequestsProvider
import app.prefs.SessionManager
import app.repository.FollowingCountStore
import app.repository.ItemsUseCase
import app.repository.NotificationSocketClient
import app.repository.PagerHolder
import app.repository.ProfileApi
import app.rest.RestClient
import app.rest.converter.JsonConverterFactory
import app.result.NetworkResult
import app.result.errorCode
import com.google.gson.Gson
import com.quasavik.androidapp.database.AppDatabase
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.StubBackend

/** J2, J3: sign-up with the emailed code and sign-in, through AuthViewModel and its jobs against StubBackend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // App needs the wiring (app/di) still being joined
class AuthViewModelTest {
    private val backend = StubBackend()
    private lateinit var session: SessionManager
    private lateinit var viewModel: AuthViewModel

    @Before
    fun setUp() {
        val url = backend.start()
        val app = ApplicationProvider.getApplicationContext<Application>()
        session = SessionManager(app)
        session.prefs.edit().putString("server_url", url).commit()
        // As AppComponent builds it; HttpClientProvider's token header is stood in until it joins the build.
        val http = OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().apply { session.getAccessToken()?.let { header("Authorization", it) } }.build())
        }.build()
        val tokenApi = RestClient.Builder().apply {
            baseUrl(session.getBaseUrl() + "api/v2/")
            client = http
            converterFactories.add(JsonConverterFactory(Gson()))
        }.build().create(TokenApi::class.java)
        val api = ApiRequestsProvider(http, session, CallAdapterFactory(session, tokenApi, Gson())).get()
        val database = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).build()
        viewModel = AuthViewModel(
            app, session, ProfileApi(api), ItemsUseCase(api), NotificationSocketClient(session, http, Gson(), database),
            PagerHolder(), Unit, FollowingCountStore(api), Unit,
        )
    }

    @After
    fun tearDown() = backend.shutdown()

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
    fun signUpChecksTheEmailedCodeThenSignsIn() {
        // The first step sends no password: only the password is refused, so the flow goes on to set one.
        val check = await(viewModel.register("Ann", "Lee", "ann@example.com", null))
        assertTrue(check.toString(), (check as NetworkResult.Failure<*>).errorCode!!.isPasswordOnly())
        assertTrue(await(viewModel.register("Ann", "Lee", "ann@example.com", "secret-12")) is NetworkResult.Success)
        val wrong = if (backend.emailCodes["ann@example.com"] == 111111) 222222 else 111111
        assertTrue(await(viewModel.verifyCode(wrong, "ann@example.com")) is NetworkResult.Failure<*>)

        val confirmed = await(viewModel.verifyCode(backend.emailCodes.getValue("ann@example.com"), "ann@example.com"))
        assertEquals("Your email is confirmed", (confirmed as NetworkResult.Success).value.message)
        assertTrue(await(viewModel.login("ann@example.com", "secret-12")) is NetworkResult.Success)
        assertEquals("Bearer " + backend.sessions.single().accessToken, session.getAccessToken())
    }

    @Test
    fun signInStoresTheAnsweredToken() {
        backend.addAccount("fan@example.com", "secret-1")
        val result = await(viewModel.login("fan@example.com", "secret-1"))
        assertEquals(backend.sessions.single().accessToken, (result as NetworkResult.Success).value.accessToken)
        assertEquals("Bearer " + result.value.accessToken, session.getAccessToken())
    }

    @Test
    fun unconfirmedEmailIsRefusedUntilTheResentCodeIsChecked() {
        await(viewModel.register("Bo", "Ng", "bo@example.com", "secret-12"))
        val refused = await(viewModel.login("bo@example.com", "secret-12"))
        assertTrue(refused.toString(), refused is NetworkResult.Failure.ApiFailure.ApiEmailNotConfirmedFailure)

        assertTrue(await(viewModel.recoverPassword("bo@example.com")) is NetworkResult.Success)
        val resent = backend.emailCodes.getValue("bo@example.com")
        assertTrue(await(viewModel.verifyCode(resent, "bo@example.com")) is NetworkResult.Success)
        assertTrue(await(viewModel.login("bo@example.com", "secret-12")) is NetworkResult.Success)
    }
}
