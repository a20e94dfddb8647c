/*
 * When run, builds a CreateSelfMediaRequest from the job's fields, sends it through the view
 * model's client and posts the answer into requestLiveData. Visibility becomes a wire string. The
 * tier ids are sent only for SpecificTiers, and null is sent otherwise. For example, SpecificTiers
 * with tiers of ids 3 and 7 sends "tiers" and [3, 7].
 */
package app.viewmodel.coroutines

import androidx.lifecycle.MutableLiveData
import app.communication.CommunicationType
import app.media.request.CreateSelfMediaRequest
import app.model.media.MediaResponse
import app.result.NetworkResult
import app.ui.postcompose.PostVisibility
import app.viewmodel.util.postResult
import com.quasavik.androidapp.ui.viewModels.ConnectionsViewModel
import kotlinx.coroutines.CoroutineScope

/** Publishes the user's own post (PublishPostFragment): its text, uploaded media and pay tag, seen by [visibility]. */
class CreateSelfRequest(
    private val requestLiveData: MutableLiveData<NetworkResult<MediaResponse>>,
    private val connectionsViewModel: ConnectionsViewModel,
    private val type: CommunicationType,
    private val description: String?,
    private val mediaResponseId: Int?,
    private val payTagId: Int?,
    private val visibility: PostVisibility,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The request is awaited before postResult runs, so each run posts one server answer.
     */
    override suspend fun invoke(scope: CoroutineScope) = postResult(
        requestLiveData,
        connectionsViewModel.clientHolder.api.createSelfRequest(
            CreateSelfMediaRequest(
                responseType = type.value,
                message = description,
                mediaId = mediaResponseId,
                tagId = payTagId,
                visibility = when (visibility) {
                    // The when has no else, so a new PostVisibility case needs its wire string
                    // added here.
                    PostVisibility.PublicVisibility -> "public"
                    PostVisibility.AllMembers -> "all_members"
                    is PostVisibility.SpecificTiers -> "tiers"
                },
                tiers = (visibility as? PostVisibility.SpecificTiers)?.selectedTiers?.map { it.id }
            )
        )
    )
}
