package app.responses

import app.fragment.BaseBannerActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The body OnResponseUpdated launches once the answer is public: the request screen's success banner. */
class OnResponseUpdatedBlock(val screen: MediaResponseFragment, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        BaseBannerActivity.showDefaultBanner(screen.mainActivity)
    }
}
