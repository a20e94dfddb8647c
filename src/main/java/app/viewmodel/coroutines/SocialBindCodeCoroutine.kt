/*
 * Requests a bot bind code for a social network by sending the network's value to the profile
 * repository's API. The suspend form hands the result to postResult. The second form wraps that
 * same call in a block taking a CoroutineScope so a caller can launch it as a job, and it ignores
 * both the scope and the continuation argument.
 */
package app.viewmodel.coroutines

import androidx.lifecycle.MutableLiveData
import app.result.NetworkResult
import app.social.CreateVerificationCodeResponse
import app.share.SocialNetworkType
import app.viewmodel.util.postResult
import com.quasavik.androidapp.ui.viewModels.ProfileViewModel

suspend fun SocialBindCodeCoroutine(
    mutableLiveData: MutableLiveData<NetworkResult<CreateVerificationCodeResponse>>,
    profileViewModel: ProfileViewModel,
    socialNetwork: SocialNetworkType
) {
    postResult(
        mutableLiveData,
        profileViewModel.profileRepository.api.createBotBindCode(socialNetwork.value)
    )
}

/** The job form the social accounts screen launches (its continuation is not used). */
fun SocialBindCodeCoroutine(
    mutableLiveData: MutableLiveData<NetworkResult<CreateVerificationCodeResponse>>,
    profileViewModel: ProfileViewModel,
    socialNetwork: SocialNetworkType,
    continuation: kotlin.coroutines.Continuation<*>?,
): suspend (kotlinx.coroutines.CoroutineScope) -> Unit = { SocialBindCodeCoroutine(mutableLiveData, profileViewModel, socialNetwork) }
