package app.viewmodel.coroutines

import com.quasavik.androidapp.ui.viewModels.MembershipViewModel
import kotlinx.coroutines.CoroutineScope

/** The membership-stats reload as a launch takes it (CreateMembershipCoroutine). */
object MembershipStatsCoroutine {
    fun GetMyMembershipsStatsCoroutine(viewModel: MembershipViewModel): suspend CoroutineScope.() -> Unit = { getMyMembershipsStatsCoroutine(viewModel) }
}
