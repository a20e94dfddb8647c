/*
 * Runs AuthViewModel's sign-up, sign-in, email confirmation and password reset calls against a
 * local StubBackend. setUp starts the backend, stores its URL in the server_url preference and
 * only then builds the view model from the app's component. Each call returns LiveData, which
 * await polls until it holds a value other than Loading. Codes the backend emails are read back
 * from its emailCodes map, and tokens from its sessions list.
 */
package com.quasavik.androidapp.ui.viewModels

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.prefs.SessionManager
import app.repository.ItemsUseCase
import app.repository.ProfileApi
import app.repository.UserSearchApi
import app.result.NetworkResult
import app.result.errorCode
import com.quasavik.androidapp.App
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.StubBackend

/** J2, J3, J4: sign-up with the emailed code and sign-in, through AuthViewModel and its jobs against StubBackend. */
@RunWith(RobolectricTestRunner::class)
class AuthViewModelTest {
    /**
     * One backend per test instance, shut down in tearDown.
     */
    private val backend = StubBackend()
    private lateinit var session: SessionManager
    private lateinit var viewModel: AuthViewModel

    @Before
    fun setUp() {
        val app = ApplicationProvider.getApplicationContext<App>()
        session = SessionManager(app)
        session.prefs.edit().putString("server_url", backend.start()).commit()
        viewModel = authViewModel(app.generatedComponent() as AppComponent)
    }

    @After
    fun tearDown() = backend.shutdown()

    // The factory's (ViewModelFactory) call, on the app's own component.
    private fun authViewModel(c: AppComponent) = AuthViewModel(
        ApplicationProvider.getApplicationContext(), c.sessionManager(), ProfileApi(c.membershipService()),
        ItemsUseCase(c.membershipService()), c.localRepositoryProvider.get(), c.emptyProvider.get(),
        UserSearchApi(c.membershipService()), c.apiProvider.get(), c.mediaProvider.get(),
    )

    /**
     * Runs the main looper, then returns the first value that is not Loading, sleeping 10 ms
     * between rounds so background work can post its result. After 10 seconds without one it fails
     * the test.
     */
    private fun <T> await(liveData: LiveData<NetworkResult<T>>): NetworkResult<T> {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            // A null value (nothing posted yet) and Loading both keep the loop going.
            liveData.value?.takeIf { it !is NetworkResult.Loading }?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no result")
    }

    @Test
    fun signUpChecksTheEmailedCodeThenSignsIn() {
        // The first step sends no password: only the password is refused, so the flow goes on to set one.
        val check = await(viewModel.register("Ann", "Lee", "ann@example.com", null))
        // With no password given, the failure's code reports only the missing password, which
        // shows the other fields were accepted.
        assertTrue(check.toString(), (check as NetworkResult.Failure<*>).errorCode!!.isPasswordOnly())
        assertTrue(await(viewModel.register("Ann", "Lee", "ann@example.com", "secret-12")) is NetworkResult.Success)
        // Picks a code that differs from the one the backend sent: 111111 unless that is the real
        // code, otherwise 222222.
        val wrong = if (backend.emailCodes["ann@example.com"] == 111111) 222222 else 111111
        assertTrue(await(viewModel.verifyCode(wrong, "ann@example.com")) is NetworkResult.Failure<*>)

        val confirmed = await(viewModel.verifyCode(backend.emailCodes.getValue("ann@example.com"), "ann@example.com"))
        assertEquals("Your email is confirmed", (confirmed as NetworkResult.Success).value.message)
        assertTrue(await(viewModel.login("ann@example.com", "secret-12")) is NetworkResult.Success)
        // The stored token carries a "Bearer " prefix; single() also requires that exactly one
        // session was opened.
        assertEquals("Bearer " + backend.sessions.single().accessToken, session.getAccessToken())
    }

    @Test
    fun signInStoresTheAnsweredToken() {
        backend.addAccount("fan@example.com", "secret-1")
        val result = await(viewModel.login("fan@example.com", "secret-1"))
        // The token in the sign-in result must be the one the backend opened.
        assertEquals(backend.sessions.single().accessToken, (result as NetworkResult.Success).value.accessToken)
        assertEquals("Bearer " + result.value.accessToken, session.getAccessToken())
    }

    @Test
    fun unconfirmedEmailIsRefusedUntilTheResentCodeIsChecked() {
        await(viewModel.register("Bo", "Ng", "bo@example.com", "secret-12"))
        val refused = await(viewModel.login("bo@example.com", "secret-12"))
        // Signing in right after registering, before any code is checked, gives the specific
        // email-not-confirmed failure type.
        assertTrue(refused.toString(), refused is NetworkResult.Failure.ApiFailure.ApiEmailNotConfirmedFailure)

        assertTrue(await(viewModel.recoverPassword("bo@example.com")) is NetworkResult.Success)
        // Read after recoverPassword, so this is the code that call made the backend send.
        val resent = backend.emailCodes.getValue("bo@example.com")
        assertTrue(await(viewModel.verifyCode(resent, "bo@example.com")) is NetworkResult.Success)
        assertTrue(await(viewModel.login("bo@example.com", "secret-12")) is NetworkResult.Success)
    }

    @Test
    fun passwordIsResetWithTheEmailedCode() {
        backend.addAccount("cy@example.com", "old-secret")
        assertTrue(await(viewModel.sendPasswordChangeCode("cy@example.com")) is NetworkResult.Success)
        val code = backend.emailCodes.getValue("cy@example.com")
        // A confirmation that differs from the new password fails even with the right code.
        assertTrue(await(viewModel.changePassword(code, "cy@example.com", "new-secret", "other")) is NetworkResult.Failure<*>)

        val changed = await(viewModel.changePassword(code, "cy@example.com", "new-secret", "new-secret"))
        assertEquals("Your password is changed", (changed as NetworkResult.Success).value.message)
        // After the change, the old password is refused and the new one works.
        assertTrue(await(viewModel.login("cy@example.com", "old-secret")) is NetworkResult.Failure<*>)
        assertTrue(await(viewModel.login("cy@example.com", "new-secret")) is NetworkResult.Success)
    }
}
