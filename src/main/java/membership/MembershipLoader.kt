/*
 * Starts a MembershipUnsubscribeCoroutine for the given offset and limit on the activity-scoped
 * MembershipViewModel. It then observes the result, and on success FragmentRefreshAction runs the
 * host's back-press handling.
 */
package membership

import androidx.fragment.app.createViewModelLazy
import com.quasavik.androidapp.ui.viewModels.MembershipViewModel
import extensions.observeResult
import app.viewmodel.coroutines.MembershipUnsubscribeCoroutine
import launcher.createResultLiveData
import launcher.launchRequest
import app.membership6.MembershipFragment

class MembershipLoader(val host: MembershipFragment, val offset: Int, val limit: Int) : () -> Unit {

    override fun invoke() {
        val membershipsViewModel = host.createViewModelLazy(
            MembershipViewModel::class,
            FragmentStoreProvider(host),
            FragmentActivityStoreProvider(host),
            FragmentFactoryProvider(host)
        ).value
        // A fresh LiveData per call; the same object goes to the request and to the observer,
        // tying this result to this call only.
        val liveData = createResultLiveData()
        membershipsViewModel.launchRequest(MembershipUnsubscribeCoroutine(liveData, membershipsViewModel, offset, limit, null))
        host.observeResult(liveData, false, null, FragmentRefreshAction(host))
    }
}
