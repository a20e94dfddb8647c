package app.pager

import androidx.activity.p_2
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListLayoutInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.listSaver
import androidx.compose.runtime.setValue
import bf.h_2

/**
 * State of a pager.
 * @param initialPage the initial value for [PagerState.currentPage]
 */
class PagerState(
    initialPage: Int = 0
) : ScrollableState {
    /**
     * List state that holds the scroll position of the pages.
     */
    val scrollState = LazyListState(initialPage)

    /** Amount taken off the viewport end when measuring how much of a page is visible. */
    var anchorOffset: Int = 0

    private val currentPageState = h_2.E(initialPage)

    /**
     * The index of current page.
     */
    val currentPage: Int by h_2.q { mostVisiblePage?.index ?: currentPageState.value }

    private val pageCount: Int by h_2.q { scrollState.layoutInfo.totalItemsCount }

    /** The laid out page with the largest visible size, or null when no page is laid out. */
    internal val mostVisiblePage: LazyListItemInfo?
        get() {
            val layoutInfo: LazyListLayoutInfo = scrollState.layoutInfo
            // Returns null when no page is laid out; on equal visible sizes the first page listed
            // wins.
            return layoutInfo.visibleItemsInfo.maxByOrNull {
                val offsetStart = maxOf(it.offset, 0)
                // Visible size is the page span clipped to 0 and to viewportEndOffset minus anchorOffset, e.g.
                // offset -100, size 400, limit 1000 gives 0..300, so 300.
                val offsetEnd = minOf(it.offset + it.size, layoutInfo.viewportEndOffset - anchorOffset)
                offsetEnd - offsetStart
            }
        }

    val currentPageOffset: Float by h_2.q {
        val currentPageInfo =
            scrollState.layoutInfo.visibleItemsInfo.lastOrNull { it.index == currentPage }
        // A current page that is not laid out reports an offset of 0.
        if (currentPageInfo == null) {
            0f
        } else {
            // Offset as a fraction of page size, clamped to -1..1, e.g. offset -200 with size 400
            // gives 0.5.
            (-currentPageInfo.offset.toFloat() / currentPageInfo.size.toFloat()).coerceIn(
                -1f, 1f
            )
        }
    }

    var pendingPage by h_2.E<Int?>(null)
    var pendingOffset by h_2.E<Float?>(null)

    override fun toString(): String {
        return "PagerState(pageCount=$pageCount, currentPage=$currentPage, " +
                "currentPageOffset=$currentPageOffset)"
    }

    override val isScrollInProgress: Boolean get() = scrollState.isScrollInProgress

    override suspend fun scroll(scrollPriority: MutatePriority, block: suspend ScrollScope.() -> Unit) {
        scrollState.scroll(scrollPriority, block)
    }

    override fun dispatchRawDelta(delta: Float): Float {
        return scrollState.dispatchRawDelta(delta)
    }

    /**
     * Only currentPage is saved, so anchorOffset and the pending values start fresh after restore.
     */
    companion object {
        /**
         * The default saver implementation for [PagerState].
         */
        val saver: Saver<PagerState, *> = listSaver(
            save = { state -> p_2.g0(state.currentPage) },
            restore = { PagerState(it[0] as Int) }
        )
    }
}

class PagerStateFactory(private val initialPage: Int) : () -> PagerState {
    /**
     * Each call builds a new PagerState at the same initialPage.
     */
    override fun invoke(): PagerState {
        return PagerState(initialPage)
    }
}
