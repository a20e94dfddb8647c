/*
 * Creates a membership by passing "users" and a CreateMembershipBody to the membership API, then
 * sends the response to ViewModelLauncher.handleResult. Its callback launches the membership stats
 * job. The CreateMembershipCoroutine class wraps the function as a suspend lambda over a coroutine
 * scope.
 */
package app.viewmodel.coroutines

import androidx.lifecycle.MutableLiveData
import app.membership.api.MembershipApi.CreateMembershipBody
import app.result.NetworkResult
import com.quasavik.androidapp.ui.viewModels.MembershipViewModel
import app.viewmodel.ViewModelLauncher

suspend fun createMembershipCoroutine(
    viewModel: MembershipViewModel,
    resultLiveData: MutableLiveData<NetworkResult<Any?>>,
    title: String,
    description: String,
    durationDays: Int,
    userIds: List<String>,
    price : Int?
) {
    // The body is filled from the arguments as written: mediaId from price, price from
    // durationDays and benefits from userIds. The title and description pass through unchanged.
    val body = CreateMembershipBody(
        title = title,
        description = description,
        mediaId = price,
        price = durationDays,
        benefits = userIds
    )

    val response = viewModel.membershipUseCase.api.createMembership("users",body)

    ViewModelLauncher.handleResult(
        liveData = resultLiveData,
        handler = response
    ){
        // The callback starts GetMyMembershipsStatsCoroutine as a separate ViewModelLauncher job
        // on the same view model.
        ViewModelLauncher.launch(
            viewModel = viewModel,
            work = MembershipStatsCoroutine.GetMyMembershipsStatsCoroutine(
                viewModel = viewModel
            )

        )
    }

}

/** [createMembershipCoroutine] as a job the membership editor (membership3) launches: [price] a month, [mediaId] the cover. */
class CreateMembershipCoroutine(
    private val result: MutableLiveData<NetworkResult<Any?>>,
    private val viewModel: MembershipViewModel,
    private val title: String,
    private val description: String,
    private val price: Int,
    private val benefits: List<String>,
    private val mediaId: Int?,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * Arguments are forwarded by position, so price goes in as durationDays, benefits as userIds
     * and mediaId as price.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) =
        createMembershipCoroutine(viewModel, result, title, description, price, benefits, mediaId)
}
