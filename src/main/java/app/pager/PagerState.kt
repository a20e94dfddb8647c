package app.pager

import androidx.activity.p_2
import bf.b_2
import bf.h_2
import q0.n_2
import t.e2_2
import u.a1_2
import u.s0_2
import x.h0_2
import x.m_2
import x.w0_2

/**
 * State of a pager.
 * @param initialPage the initial value for [PagerState.currentPage]
 */
class PagerState(
    initialPage: Int = 0
) : a1_2 {
    /**
     * List state that holds the scroll position of the pages.
     */
    val scrollState = w0_2(initialPage, 2, 0)

    /** Amount taken off the viewport end when measuring how much of a page is visible. */
    var anchorOffset: Int = 0

    private val currentPageState = h_2.E(initialPage)

    /**
     * The index of current page.
     */
    val currentPage: Int by currentPageState

    private val pageCount: Int by h_2.q { scrollState.i().h() }

    /** The laid out page with the largest visible size, or null when no page is laid out. */
    internal val mostVisiblePage: m_2?
        get() {
            val layoutInfo: h0_2 = scrollState.i()
            // Returns null when no page is laid out; on equal visible sizes the first page listed
            // wins.
            return layoutInfo.k().maxByOrNull {
                val offsetStart = maxOf(it.offset, 0)
                // Visible size is the page span clipped to 0 and to g() minus anchorOffset, e.g.
                // offset -100, a() 400, limit 1000 gives 0..300, so 300.
                val offsetEnd = minOf(it.offset + it.a(), layoutInfo.g() - anchorOffset)
                offsetEnd - offsetStart
            }
        }

    val currentPageOffset: Float by h_2.q {
        val currentPageInfo =
            scrollState.i().k().lastOrNull { it.index == currentPage }
        // A current page that is not laid out reports an offset of 0.
        if (currentPageInfo == null) {
            0f
        } else {
            // Offset as a fraction of page size, clamped to -1..1, e.g. offset -200 with a() 400
            // gives 0.5.
            p_2.x(
                -currentPageInfo.offset.toFloat() / currentPageInfo.a().toFloat(),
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

    override fun b(): Boolean = scrollState.b()

    override suspend fun c(scrollPriority: e2_2, block: suspend s0_2.() -> Unit) {
        scrollState.c(scrollPriority, block)
    }

    override fun e(delta: Float): Float {
        return scrollState.e(delta)
    }

    /**
     * Only currentPage is saved, so anchorOffset and the pending values start fresh after restore.
     */
    companion object {
        /**
         * The default saver implementation for [PagerState].
         */
        val saver: n_2<PagerState, *> = b_2.D(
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
