/*
 * Starts a like request for one card: invoke picks a RalteNixViewModel, launches
 * RalteNixLikeRequestJob writing into a fresh LiveData, then observes it, sending failures to
 * onHttpError and successes to onRetry.
 */
package app.feed2

import androidx.fragment.app.createViewModelLazy
import app.result.NetworkResult
import app.viewmodel.coroutines.RalteNixLikeRequestJob
import basefragment.BaseFragment
import com.quasavik.androidapp.ui.viewModels.RalteNixViewModel
import app.viewmodel.ViewModelLauncher
import membership5.CardData
import requestcard.RequestCardStatsState

internal class LikeRequestLauncher(
    private val item: CardData,
    private val model: RalteNixViewModel?,
    private val host: BaseFragment<*>,
    private val stats: RequestCardStatsState,
    private val onHttpError: ((NetworkResult.Failure<*>) -> Unit)?,
    private val onRetry: (() -> Unit)?
) : () -> Unit {
    override fun invoke() {
        "likeRequestItem:${item.userId}".i()

        // Without a given model, builds an activity-scoped one from the host activity's store,
        // extras and factory, so it is the instance that fragments of that activity share.
        val currentModel = model ?: host.createViewModelLazy(
            RalteNixViewModel::class, HostStoreProducer(host), HostActivityStoreLookup(host), HostFactoryLookup(host)
        ).value
        val liveData = ViewModelLauncher.createLiveData<NetworkResult<*>>()

        ViewModelLauncher.launch(currentModel, RalteNixLikeRequestJob(liveData, currentModel, stats, item))
        // Observing after launch still catches a value set earlier, because LiveData hands its
        // latest value to a newly active observer.
        host.observeLiveData(
            liveData,
            dialogCancellable = false,
            callbackError = HttpErrorHandler(onHttpError),
            callbackSuccess = RetryActionHandler(onRetry)
        )
    }
}
