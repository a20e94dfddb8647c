package androidx.activity

import android.util.Log

/** The app's own helpers that the recovered code calls under this name. */
object p_2 {
    /** The price among a user's communication [prices] for [type] (the card's similar-order price), or null. */
    fun N(prices: List<app.communication.CommunicationResponse>, type: app.communication.CommunicationType?): app.model.response.PriceResponse? =
        prices.find { it.name == type?.value }?.price

    /** stringResource, called from compiled-form code with its composer. */
    fun D0(id: Int, composer: androidx.compose.runtime.Composer): String =
        app.bottomsheet.composeValue(composer, 0) { androidx.compose.ui.res.stringResource(id) }

    /** Debug log line. */
    @JvmStatic
    fun j0(message: String) {
        Log.d("Quasavik", message)
    }

    /** Error log line with the throwable's stack trace. */
    @JvmStatic
    fun i0(error: Throwable) {
        Log.e("Quasavik", error.toString(), error)
    }

    /** compareValues(a, b), as the tiers' price order (app.subscription.TierComparator) calls it. */
    @JvmStatic
    fun <T : Comparable<*>> C(a: T?, b: T?): Int = compareValues(a, b)

    /** listOf(element). */
    @JvmStatic
    fun <T> g0(element: T): List<T> = listOf(element)

    /** The user's chat price, when they offer a chat (app.feed2.ChatTitleHandler). */
    @JvmStatic
    fun L(user: api.model.UserProfile): app.model.response.PriceResponse? =
        user.items.firstOrNull { it.name == app.communication.CommunicationType.Chat.value && it.isEnable }?.price

    /** listOf(elements). */
    @JvmStatic
    fun <T> h0(vararg elements: T): List<T> = listOf(*elements)

    /**
     * A screen has just been shown (its view made, or its tab selected again): logs it, and the bottom bar follows the
     * screen's setting (ScreenConfig.showBottomNavigationBar) through MainActivity.bottomNavigationVisibilityLiveData,
     * which the bar observes. A screen of a hidden tab leaves the bar as it is.
     */
    @JvmStatic
    fun t(screen: androidx.fragment.app.Fragment) {
        j0("screen shown: ${screen.javaClass.simpleName}")
        if (screen.isHidden || screen.parentFragment?.isHidden == true) return
        val config = (screen as? basefragment.BaseFragment<*>)?.getUiConfig() ?: return
        (screen.activity as? com.quasavik.androidapp.ui.abstractClasses.mainActivity.MainActivity)
            ?.bottomNavigationVisibilityLiveData?.value = config.showBottomNavigationBar
    }

    /** The Discover section a cached title row stands for. */
    @JvmStatic
    fun G0(title: app.data.entity.TitleEntity) =
        discover.DiscoverListResponseItem(title.titleId, title.title, title.isPrimary, title.color, title.imagePreview)

    // Added for app/discover/HiltInjectedFragment.java (feed/discover work).
    /** Hilt's Preconditions.checkState: throws IllegalStateException with the message when false. */
    @JvmStatic
    fun u(expression: Boolean, message: String) = dagger.hilt.internal.Preconditions.checkState(expression, message)

    // Added for app/feed/ui/RalteNixContent.kt (feed work); CardItem, ProfileScreenKt and ShareRequestCardContent call it too.
    /** The player as the card lists take it, kept across recompositions. */
    @androidx.compose.runtime.Composable
    @JvmStatic
    fun a(exoPlayer: com.google.android.exoplayer2.ExoPlayer): exoplayer.AppExoPlayerData =
        androidx.compose.runtime.remember(exoPlayer) { exoplayer.AppExoPlayerData(exoPlayer) }

    // Added for app/paytag/PayTagScreen.kt (the pay-tag page in compiled form).
    /** [a] called with the composer of compiled-form code. */
    fun a(exoPlayer: com.google.android.exoplayer2.ExoPlayer, composer: androidx.compose.runtime.Composer): exoplayer.AppExoPlayerData =
        app.bottomsheet.composeValue(composer, 0) { a(exoPlayer) }

    /** rememberLazyListState() called with the composer of compiled-form code. */
    fun w0(firstVisibleItemIndex: Int, composer: androidx.compose.runtime.Composer, defaults: Int) =
        app.bottomsheet.composeValue(composer, 0) { androidx.compose.foundation.lazy.rememberLazyListState(firstVisibleItemIndex) }

    /** Updater.set, outlined: a node's property is set when inserting or when [value] changed since the last pass. */
    @JvmStatic
    fun <T, V> A0(composer: androidx.compose.runtime.Composer, value: V, setter: Function2<T, V, Unit>) {
        if (composer.inserting || composer.rememberedValue() != value) {
            composer.updateRememberedValue(value)
            composer.apply(value, setter)
        }
    }

    // Added for app/responses (MediaResponseFragment, RequestHeaderContent, ClickUserAnalyticsHandler, ReportAttachmentEvent, OpenHelpAction).
    /** The request's side for this user: OUTGOING when they sent it, else INCOMING. */
    @JvmStatic
    fun W(item: app.media2.MediaResponseItem): connections.TransactionDirection = item.transactionDirection()

    // Added for the crash and ANR reports (diagnostics, app/crash2).
    /** The folder crash and ANR reports wait in until sent (the app's cache/instrument), made when missing. */
    @JvmStatic
    fun T(): java.io.File? =
        java.io.File(com.quasavik.androidapp.App.getInstance().cacheDir, "instrument").takeIf { it.exists() || it.mkdirs() }

    /** The frame is in the app's own code (its package). */
    @JvmStatic
    fun c0(element: StackTraceElement): Boolean =
        element.className.startsWith(com.quasavik.androidapp.App::class.java.name.substringBeforeLast('.') + ".")

    /** The thread is running the app's own code. */
    @JvmStatic
    fun e0(thread: Thread): Boolean = thread.stackTrace.any(::c0)

    /** Sends a batch of reports under [key] to the reports endpoint (the stand-in `instruments.InstrumentsEndpoint`); an empty batch sends nothing. */
    @JvmStatic
    fun z0(key: String, reports: org.json.JSONArray, callback: (org.json.JSONObject) -> Unit) {
        if (reports.length() == 0) return
        callback(instruments.InstrumentsEndpoint.post(key, reports.toString()))
    }
}

/** [p_2.j0] called on the message. */
fun String.j0() = p_2.j0(this)
