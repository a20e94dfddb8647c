/*
 * Fragment shortcuts that depend on the host. Flows follow the view lifecycle, the clipboard is
 * reached through the context, and analytics and navigation go through MainActivity. With no
 * context, clipboard and toast steps are skipped. With no activity, tracking is skipped.
 * navigateTo uses mainActivity, not the nullable form.
 */
package app.feed2

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import analytics.AnalyticsEvent
import app.flow.navigate
import app.navigation2.NavigationType
import com.github.terrakok.cicerone.Screen
import app.ui.requestcards.showToast
import basefragment.BaseFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Collection starts each time the view reaches STARTED and stops when it falls below. The
 * coroutine ends when the view is destroyed. Since viewLifecycleOwner needs a view, call this from
 * onViewCreated or later.
 */
fun <T> Fragment.collectWhenStarted(flow: Flow<T>, action: suspend (T) -> Unit) {
  viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
    flow.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED).onEach(action).collect()
  }
}
fun BaseFragment<*>.copyTextToClipboard(
  label: String,
  text: String,
  successText: String,
  ) {
    // With no context the cast gives null, so setPrimaryClip is skipped too.
    val clipboardManager = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
    val clip = ClipData.newPlainText(label, text)

    clipboardManager?.setPrimaryClip(clip)
    context?.let {
      showToast(it, successText)
    }
  }
/**
 * Events are tracked in argument order, and all are dropped if the main activity is missing.
 */
fun BaseFragment<*>.postActionsToActivity(vararg events: AnalyticsEvent) {
    events.forEach { event ->
      mainActivityOrNull?.trackEvent(event)
    }
  }
/**
 * Hands the command to MainActivity: a new root goes through the global router, anything else through the
 * current tab's router.
 */
fun BaseFragment<*>.navigateTo(screen: Screen, type: NavigationType = NavigationType.NavigateTo) {
    mainActivity.navigate(screen, type)
}
