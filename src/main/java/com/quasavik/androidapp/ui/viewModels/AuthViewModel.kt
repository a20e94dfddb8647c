package com.quasavik.androidapp.ui.viewModels

import android.app.Application
import androidx.lifecycle.MutableLiveData
import api.request.EmailRequest
import api.request.RegisterRequest
import app.auth.AccessTokenResponse
import app.model.response.MessageResponse
import app.prefs.SessionManager
import app.repository.FollowingCountStore
import app.repository.ItemsUseCase
import app.repository.NotificationSocketClient
import app.repository.PagerHolder
import app.repository.UserSearchApi
import app.repository.ProfileApi
import app.repository.ProfileWallCache
import app.result.NetworkResult
import app.viewmodel.ViewModelLauncher
import app.viewmodel.coroutines.ChangePasswordCoroutine
import app.viewmodel.coroutines.EmailCodePasswordChangeJob
import app.viewmodel.coroutines.EmailVerificationCheck
import app.viewmodel.coroutines.EmailVerificationSender
import app.viewmodel.coroutines.LoginCoroutine2
import app.viewmodel.coroutines.ProfileRefreshCheck
import app.user.UserResponse
import base.BaseAndroidViewModel
import com.google.android.recaptcha.Recaptcha
import com.google.android.recaptcha.RecaptchaAction
import kotlinx.coroutines.launch
import response.EmailVerificationResponse

/** The auth screens' shared view model (sign up, emailed code, sign in); its jobs run the requests. */
class AuthViewModel(
    application: Application,
    val sessionManager: SessionManager,
    val profileRepository: ProfileApi,
    val userCache: ItemsUseCase,
    val socketAndCache: NotificationSocketClient,
    pagerHolder: PagerHolder,
    userSearchApi: UserSearchApi,
    val authRepository: FollowingCountStore,
    profileWallCache: ProfileWallCache,
) : BaseAndroidViewModel(application) {

    /** Keeps the access token a sign-in answered with, so later requests carry it; the follow states load for the account. */
    val tokenHandler: (String) -> Unit = { token -> sessionManager.saveToken(token); authRepository.load() }

    /** Asks recaptcha for a token for [action]; hands it to [onToken], or the error to [onError]. */
    suspend fun executeLoginAction(action: RecaptchaAction, onToken: (String) -> Unit, onError: (Exception) -> Unit) {
        Recaptcha.getClient(getApplication(), RECAPTCHA_SITE_KEY)
            .mapCatching { client -> client.execute(action).getOrThrow() }
            .onSuccess(onToken)
            .onFailure { onError(it as? Exception ?: Exception(it)) }
    }

    fun login(email: String, password: String): MutableLiveData<NetworkResult<AccessTokenResponse>> {
        val result = MutableLiveData<NetworkResult<AccessTokenResponse>>(NetworkResult.Loading(null))
        launch { LoginCoroutine2(this@AuthViewModel, email, password, result) }
        return result
    }

    /** Signs up; a null or blank password lets the server check the other fields first. */
    fun register(firstName: String, lastName: String, email: String, password: String?): MutableLiveData<NetworkResult<MessageResponse>> {
        val result = MutableLiveData<NetworkResult<MessageResponse>>(NetworkResult.Loading(null))
        launch {
            ViewModelLauncher.postResult(
                result,
                authRepository.api.register(RegisterRequest(firstName, lastName, email, password, captchaToken = null))
            )
        }
        return result
    }

    /** Emails a verification code to [email]. */
    fun sendCode(email: String): MutableLiveData<NetworkResult<EmailVerificationResponse>> {
        val result = MutableLiveData<NetworkResult<EmailVerificationResponse>>(NetworkResult.Loading(null))
        launch { EmailVerificationSender(result, this@AuthViewModel, email)() }
        return result
    }

    /** Checks the emailed [code] for [email]; success confirms the address. */
    fun verifyCode(code: Int, email: String): MutableLiveData<NetworkResult<MessageResponse>> {
        val result = MutableLiveData<NetworkResult<MessageResponse>>(NetworkResult.Loading(null))
        launch { EmailVerificationCheck(result, this@AuthViewModel, email, code).check() }
        return result
    }

    /** Loads the signed-in user, then opens the notification socket (ProfileRefreshCheck); the main tabs run it for each session. */
    fun connectSocket(): MutableLiveData<NetworkResult<UserResponse>> {
        val result = MutableLiveData<NetworkResult<UserResponse>>(NetworkResult.Loading(null))
        launch { ProfileRefreshCheck(result, this@AuthViewModel).check() }
        return result
    }

    /** Emails a new confirmation code to an address not yet confirmed; answers the server's message. */
    fun recoverPassword(email: String): MutableLiveData<NetworkResult<MessageResponse>> {
        val result = MutableLiveData<NetworkResult<MessageResponse>>(NetworkResult.Loading(null))
        launch { ViewModelLauncher.postResult(result, authRepository.api.resendEmailCode(EmailRequest(email))) }
        return result
    }

    /** Emails [email] a code for setting a new password. */
    fun sendPasswordChangeCode(email: String): MutableLiveData<NetworkResult<Unit>> {
        val result = MutableLiveData<NetworkResult<Unit>>(NetworkResult.Loading(null))
        launch { EmailCodePasswordChangeJob(result, this@AuthViewModel, email)() }
        return result
    }

    /** Sets [password] (typed twice) as [email]'s password, with the emailed [code]. */
    fun changePassword(code: Int, email: String, password: String, repeatPassword: String): MutableLiveData<NetworkResult<MessageResponse>> {
        val result = MutableLiveData<NetworkResult<MessageResponse>>(NetworkResult.Loading(null))
        launch { ChangePasswordCoroutine(result, this@AuthViewModel, email, code, password, repeatPassword).changePasswordWithEmailCode() }
        return result
    }

    private companion object {
        /** The key LoginRequest and RegisterRequest send as captchaKey. */
        const val RECAPTCHA_SITE_KEY = "YOUR_RECAPTCHA_SITE_KEY"
    }
}
