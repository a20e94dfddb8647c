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
        // Refreshes the membership stats in a separate launch on the same viewModel after the
        // create response is handled.
        ViewModelLauncher.launch(
            viewModel = viewModel,
            work = MembershipStatsCoroutine.GetMyMembershipsStatsCoroutine(
                viewModel = viewModel
            )

        )
    }

}
