/*
 * Fetches the bind link for a social network from the user search API by passing the network's
 * value. It then hands the result to postResult for the given LiveData, with no success block.
 */
package app.viewmodel.coroutines

import androidx.lifecycle.MutableLiveData
import app.result.NetworkResult
import app.model.response.UrlResponse
import app.share.SocialNetworkType
import app.viewmodel.util.postResult
import com.quasavik.androidapp.ui.viewModels.ProfileViewModel

suspend fun SocialBindLinkCoroutine(
    mutableLiveData: MutableLiveData<NetworkResult<UrlResponse>>,
    profileViewModel: ProfileViewModel,
    socialNetwork: SocialNetworkType
) {
    postResult(
        mutableLiveData,
        profileViewModel.userSearchApi.api.getSocialBindLink(
            socialNetwork.value
        )
    )
}
