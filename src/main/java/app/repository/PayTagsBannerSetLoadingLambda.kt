/*
 * Marks a tag's banner as loading when invoked: an existing state gets isLoading set to true,
 * while an unknown tag gets a new state without a banner.
 */
package app.repository

import app.banner.BannerUiLoadState

class PayTagsBannerSetLoadingLambda(
    private val store: PayTagsBannerStore,
    private val tagId: Int
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {

        if (store.statesById.containsKey(tagId)) {
            store.statesById[tagId]?.isLoading?.value = true
        } else {
            store.statesById[tagId] = BannerUiLoadState(bannerResponse = null)
        }

    }

}
