package testing

import androidx.compose.ui.platform.AndroidUiDispatcher
import kotlin.coroutines.ContinuationInterceptor

/**
 * Robolectric drops the main-looper message an earlier test's composition had Compose's process-wide
 * AndroidUiDispatcher.Main post, leaving it marked as scheduled so a paging list would never load; its callback clears that.
 */
fun unstickComposeMain() {
    val main = AndroidUiDispatcher.Main[ContinuationInterceptor]!!
    (main.javaClass.getDeclaredField("dispatchCallback").apply { isAccessible = true }.get(main) as Runnable).run()
}
