package app.feed.pagination

import androidx.activity.p_2
import androidx.compose.runtime.Composable
import app.viewmodel.coroutines.PaginationData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Keeps one [PaginationData] per params and creates it on first request.
 */
interface PaginationDataContainer<T : Any, P : PaginationParams> {
    /**
     * Keyed by params equality. Entries are never removed here, so each distinct params keeps its
     * data.
     */
    val paginationDataMap: LinkedHashMap<P, PaginationData<T>>

    /** Creates new pagination data for [params]. */
    @Composable
    fun createPaginationData(params: P): PaginationData<T>

    /** Returns the existing pagination data for [params], or creates one via [createPaginationData]. */
    @Composable
    fun getPaginationData(params: P): PaginationData<T> {
        p_2.j0("getPaginationData params:$params,size:${paginationDataMap.size}")
        if (!paginationDataMap.containsKey(params)) {
            p_2.j0("getPaginationData not contains create")
            // Only created for a missing key, so existing list state is reused on later calls.
            paginationDataMap[params] = createPaginationData(params)
        }
        val returnValue = paginationDataMap[params]!!
        p_2.j0("getPaginationData return $returnValue")
        // The key is always present here because it was inserted above when missing.
        return paginationDataMap[params]!!
    }

    /** The default methods in their compiled (DefaultImpls) form, as the profile screen's handlers call them. */
    object PaginationDataContainerDefaults {
        @Composable
        fun <T : Any, P : PaginationParams> getPaginationData(container: PaginationDataContainer<T, P>, params: P) = container.getPaginationData(params)

        fun scrollPaginationListsToTop(container: PaginationDataContainer<*, *>, coroutineScope: CoroutineScope) =
            container.scrollPaginationListsToTop(coroutineScope)
    }

    /** Scrolls every pagination list to the top. */
    fun scrollPaginationListsToTop(coroutineScope: CoroutineScope) {
        // One coroutine per entry, so each list is handled independently.
        paginationDataMap.forEach {
            coroutineScope.launch {
                it.value.listState.scrollToItem(0)
            }
        }
    }

}
