package app.paytag

import androidx.lifecycle.lifecycleScope
import api.model.UserProfile
import api.model.id
import app.communication.CommunicationResponseV3
import app.feed2.ResponseUserRequestHandler
import app.paytag2.PayTagResponse
import app.repository.CustomServicesUseCase
import app.repository.ItemsUseCase
import app.result.NetworkResult
import app.user.UserResponse
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * "Request" on a creator of the pay tag's page: takes the creator's first offer and the creator's profile, then
 * ResponseUserRequestHandler opens the request form for that offer with this tag chosen. A creator without offers
 * (or a failed load) opens nothing.
 */
internal class RequestWithTagAction(
    private val fragment: PayTagFragment,
    private val tag: PayTagResponse,
) : (UserProfile) -> Unit {
    override fun invoke(user: UserProfile) {
        val api = fragment.payTagsViewModel.bannersUseCase.api
        fragment.lifecycleScope.launch {
            // Both load at once.
            val offers = async { CustomServicesUseCase(api).getUserCustomServices(user.id) }
            val loadedUser = async { ItemsUseCase(api).getUser(user.id) }
            val offer = ((offers.await() as? NetworkResult.Success)?.value as? List<*>)?.firstOrNull() as? CommunicationResponseV3 ?: return@launch
            val creator = loadedUser.await() as? NetworkResult.Success<UserResponse> ?: return@launch
            ResponseUserRequestHandler(fragment, offer.communicationType, tag, offer)(creator)
        }
    }
}
