/*
 * Builds the app's REST stack by hand against a local StubBackend, signs in through
 * MembershipService, then uploads a temp file with FileUploader and checks the bytes and URL the
 * backend recorded. Order matters: server_url must be stored before client() reads getBaseUrl, and
 * the token must be saved before the upload so that the interceptor adds the Authorization header.
 */
package app.repository

import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import api.request.LoginRequest
import app.api.TokenApi
import app.api.refresh.CallAdapterFactory
import app.membership.api.MembershipService
import app.prefs.SessionManager
import app.rest.RestClient
import app.rest.converter.JsonConverterFactory
import app.result.NetworkResult
import attachment.AttachmentResponse
import com.google.gson.Gson
import java.io.File
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.StubBackend

/** N10: a picked file goes up through FileUploader; the backend stores its bytes and answers its URL. */
@RunWith(RobolectricTestRunner::class)
class FileUploaderTest {
    private val backend = StubBackend()

    @After
    fun tearDown() = backend.shutdown()

    @Test
    fun uploadedFileIsStoredAndItsUrlAnswered() {
        val url = backend.start()
        backend.addAccount("fan@example.com", "secret-1")
        val session = SessionManager(ApplicationProvider.getApplicationContext())
        session.prefs.edit().putString("server_url", url).commit()
        // Reads the access token on every request, so a token saved after the client is built
        // still reaches later calls; with no token, the header is left off.
        val http = OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().apply { session.getAccessToken()?.let { header("Authorization", it) } }.build())
        }.build()
        val gson = Gson()
        fun client() = RestClient.Builder().apply {
            baseUrl(session.getBaseUrl() + "api/v2/")
            client = http
            converterFactories.add(JsonConverterFactory(gson))
        }.build()
        val tokenApi = client().create(TokenApi::class.java)
        // Only the membership API gets the CallAdapterFactory, which takes the session and
        // tokenApi; tokenApi itself is built without it.
        val api = client().newBuilder().addCallAdapterFactory(CallAdapterFactory(session, tokenApi, gson)).build()
            .create(MembershipService::class.java)
        val login = runBlocking { api.login(LoginRequest("fan@example.com", "secret-1", captchaToken = null)) }
        session.saveToken((login as NetworkResult.Success).value.accessToken)
        // 3000 bytes counting up from 0 and wrapping around the byte range, so a truncated or
        // reordered upload fails the array comparison.
        val bytes = ByteArray(3000) { it.toByte() }
        val file = File.createTempFile("photo", ".jpg").apply { writeBytes(bytes) }

        val result = runBlocking { FileUploader(api).uploadFile(file, 2, mutableStateOf(0f)) }

        val stored = backend.uploads.single()
        assertArrayEquals(bytes, stored.bytes)
        assertEquals("image", stored.tag)
        val answer = (result as NetworkResult.Success<*>).value as AttachmentResponse
        // The answered URL is the server root plus files/, then the stored id and the stored name.
        assertEquals(url + "files/${stored.id}/${stored.name}", answer.urls.original)
    }
}
