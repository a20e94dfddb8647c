package com.quasavik.androidapp.ui.viewModels.pageSources

import a2.offsetBy
import paging.Page
import com.quasavik.androidapp.ui.viewModels.pageSources.basePageSource.noDoublesPageSource.BaseNoDoublesPageSource
import app.repository.ConnectionsUseCase
import app.model.request.MediaResponseComment
import app.result.NetworkResult

class CommentsSource(
    val wallId: Int,
    val ralteNixAndWallUseCase: ConnectionsUseCase,
    val onItemsLoaded: (Int) -> kotlin.Unit
):BaseNoDoublesPageSource<MediaResponseComment>() {

    override suspend fun fetchPage(loadSize: Int, key: Int): NetworkResult<Page<MediaResponseComment>> {
        // The wall id goes first, then the size, then the page key.
        return ralteNixAndWallUseCase.api.getComments(wallId, loadSize, key)
    }

    override fun getPrevKey(key: Int?) :Int? {
        return key?.offsetBy(-1)
    }

    override fun getInitialKey() :Int? {
            // Pages are numbered from 1.
            return 1
        }


    override fun getNextKey(key: Int?) :Int? {
        return key?.offsetBy(1)
    }

    /** The comments this source has loaded so far. */
    private var loadedCount = 0

    override fun onPageLoaded(items: Page<MediaResponseComment>, key: Int) {
        // Reports the count loaded so far, on every load (the empty page after the last one leaves it
        // as it is: a page's own count would hide the list's comments then).
        loadedCount += items.itemCount
        onItemsLoaded.invoke(loadedCount)
    }
}
