package com.quasavik.androidapp.ui.abstractClasses.mainActivity

import analytics.AnalyticsEvent
import android.content.Intent
import android.view.View
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.auth.api.signin.GoogleSignIn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.rememberCompositionContext
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.compositionContext
import app.design.ColorPalette
import app.auth.AuthController
import app.auth.bridge.BottomNavigationFragment
import app.auth.bridge.BottomTab
import app.discover2.openEvent
import app.flow.GoogleSignInLauncher
import app.flow.GoogleSignInTokenFetcher
import app.flow.InputMethodHelper
import app.flow.SignInResultHandler
import app.flow.openStartScreen
import base.safeLaunch
import basefragment.BaseFragment
import app.fragment.BaseContainerFragment
import app.fragment.LoadingIndicatorHolder
import app.navigation.CommandNavigator
import app.prefs.CiceroneRegistry
import app.prefs.SessionManager
import app.util.EventParams
import app.verification.PinEntryHandler
import app.viewmodel.coroutines.LogEventCoroutine
import app.viewmodel.coroutines.LogTrackIdCoroutine
import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.Router
import com.quasavik.androidapp.R
import com.quasavik.androidapp.ui.viewModels.AnalyticsEventsViewModel
import com.quasavik.androidapp.ui.viewModels.AuthViewModel
import com.quasavik.androidapp.ui.viewModels.BottomNavigationViewModel
import com.quasavik.androidapp.ui.viewModels.ProfileViewModel
import com.quasavik.androidapp.ui.viewModels.VideoPlayerViewModel
import deeplink.DeepLinkRouter
import mainactivity.HiltMainActivity
import realisations.ActivityRealisation
import tasks.PendingTask

/** The app's one activity: hosts the screens (fragments) in R.id.fragmentContainer. */
class MainActivity : HiltMainActivity() {
    /** Injected by the activity component (ActivityCImpl.injectMainActivity) when the activity gets its context. */
    lateinit var sessionManager: SessionManager
    lateinit var activityRealisation: ActivityRealisation

    /** The router above the tabs: root screens and screens shown over the bottom tabs go through it. */
    val globalRouter: Cicerone<Router> = Cicerone.create()

    /** One router per bottom tab; each tab's container shows its screens through its own. */
    val localCiceroneHolder = CiceroneRegistry()

    /** The selected bottom tab and the screens queued for it. */
    val bottomNavigationViewModel: BottomNavigationViewModel by viewModels()

    /** The signed-in user's profile. */
    val userViewModel: ProfileViewModel by viewModels()

    /** The video player the cards share (its sound state). */
    val playerViewModel: VideoPlayerViewModel by viewModels()

    /** Runs the card actions that need a signed-in user (a like). */
    val authController = AuthController { sessionManager }

    fun getTabState(): BottomNavigationViewModel = bottomNavigationViewModel

    /** Opens an event's channel by its title (Discover's EventClickAction): its participants, else the Discover tab. */
    fun openChannel(title: String) { if (!openEvent(title)) bottomNavigationViewModel.onEntrySelected(title) }

    fun getProfileViewModel(): ProfileViewModel = userViewModel

    /** Parses a link the app is opened with (signed in, the bar routes it once it shows) and opens its screen. */
    internal val deepLinkRouter = DeepLinkRouter(MainDeepLinkHandler(this))

    /** Whether the bottom bar shows; the bar follows it. */
    val bottomNavigationVisibilityLiveData = MutableLiveData<Boolean?>()

    /** Google's sign-in screen (GoogleSignInLauncher) answers with the account: its token, fetched off the main thread, signs in (SignInResultHandler). */
    val signInLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        val account = GoogleSignIn.getSignedInAccountFromIntent(it.data).takeIf { task -> task.isSuccessful }?.result ?: return@registerForActivityResult
        val token = MutableLiveData<String>()
        token.observe(this, GoogleSignInLauncher.LiveDataObserverAdapter(SignInResultHandler(account, this)))
        lifecycleScope.launch(Dispatchers.IO) { GoogleSignInTokenFetcher(this@MainActivity, account, token).fetchToken() }
    }

    private val navigator by lazy { CommandNavigator(this, R.id.fragmentContainer) }

    override fun initViews() {
        // A screen's text given no colour takes the content colour, white on the app's dark screens: the
        // compositions under the fragment container take this one as their parent, and the colour with it.
        findViewById<ComposeView>(R.id.contentColor).setContent {
            CompositionLocalProvider(LocalContentColor provides ColorPalette.textPrimary) {
                findViewById<View>(R.id.fragmentContainer).compositionContext = rememberCompositionContext()
            }
        }
        if (supportFragmentManager.findFragmentById(R.id.fragmentContainer) == null) {
            // Remote config's check (PinEntryHandler) opens the update or blocked screen, else the start screen.
            val remoteConfig = EventParams.remoteConfigStore()
            @Suppress("UNCHECKED_CAST")
            (remoteConfig.fetchAndActivate() as PendingTask).addOnCompleteListener(this, PinEntryHandler(remoteConfig, this) {
                openStartScreen(sessionManager)
                // Signed out no bar shows to route it (a social network's callback signs in): routed here.
                if (!bottomNavigationViewModel.isLoggedIn()) deepLinkRouter.route(intent)
            })
            logPushTrackId(intent)
        }
        // A stored session: the signed-in user's profile loads (the screens that show it wait on it).
        if (sessionManager.getToken() != null) userViewModel.loadMyProfile()
        onBackPressedDispatcher.addCallback(this) { onSystemBack() }
    }

    /**
     * The system back goes to the top screen's handleBackPress, as its toolbar's back does (the bar hands it to the
     * visible tab). At the feed tab's start, the tab back falls to, the app closes as it does at a root screen.
     */
    private fun onSystemBack() {
        val top = supportFragmentManager.findFragmentById(R.id.fragmentContainer)
        val tab = (top as? BottomNavigationFragment)?.currentTabFragment as? BaseContainerFragment<*>
        when {
            tab?.getScreenKey() == BottomTab.DEFAULT && tab.isStartFragmentShown() -> finish()
            top is BaseFragment<*> -> top.handleBackPress()
            else -> globalRouter.router.exit()
        }
    }

    /**
     * A link that reaches the running app (launchMode singleTask). One with a code (a network's link back, a promo code) is
     * handled at once even signed out: it leaves the activity's intent to the link waiting for the bar shown at sign-in.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (intent.data?.getQueryParameter("code") == null) setIntent(intent)
        deepLinkRouter.route(intent)
        logPushTrackId(intent)
    }

    /** A push's notification opened the app (FirebaseService puts its track id in the intent): the id is sent on. */
    private fun logPushTrackId(intent: Intent) {
        val trackId = intent.getStringExtra("PushTrackIdTag") ?: return
        val analytics: AnalyticsEventsViewModel by viewModels()
        analytics.safeLaunch { LogTrackIdCoroutine(analytics, trackId).run() }
    }

    /** The navigator is attached only while the activity is resumed; commands sent meanwhile wait in the router. */
    override fun onResumeFragments() {
        super.onResumeFragments()
        globalRouter.getNavigatorHolder().setNavigator(navigator)
    }

    override fun onPause() {
        globalRouter.getNavigatorHolder().removeNavigator()
        super.onPause()
    }

    fun getUiHelper(): UiHelper = UiHelper(this)

    /** Shows or hides the loading indicator over the screens; while shown it takes the touches. Composed only while shown. */
    fun showProgress(show: Boolean) {
        val progress = findViewById<ComposeView>(R.id.progress)
        if (show) progress.setContent(LoadingIndicatorHolder.loadingIndicatorContent) else progress.disposeComposition()
        progress.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun setLoading(loading: Boolean) = showProgress(loading)

    fun showMessage(style: Int, text: String?) = showBanner(style, text)

    fun showStatus(messageType: Int, message: String?) = showBanner(messageType, message)

    /** Sends the event through the app's analytics (AnalyticsEventsViewModel's logger), off the caller's path; a failed send is logged. A gone activity's view models are cleared: its events (a sheet closing with it) are dropped. */
    fun trackEvent(event: AnalyticsEvent) {
        if (isDestroyed) return
        val analytics: AnalyticsEventsViewModel by viewModels()
        analytics.safeLaunch { LogEventCoroutine(analytics, event).run() }
    }

    /** Screen-independent UI actions on the activity. */
    class UiHelper(private val activity: MainActivity) {
        fun hideKeyboard() = InputMethodHelper.hideKeyboard(activity)
    }
}
