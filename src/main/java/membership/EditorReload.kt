package membership

import base.launch
import membership3.MembershipFragment

/** The creator's memberships (the list the editor returns to) loaded again. */
fun MembershipFragment.showUserProfile() {
    val owner = viewModel.membersOwnerId ?: return
    viewModel.launch { app.viewmodel.coroutines.LoadMyMembershipsJob(viewModel, owner)() }
}
