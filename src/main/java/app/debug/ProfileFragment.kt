/*
 * Screen for choosing the server base URL, built from a toolbar and a Compose content area. When
 * the views are bound, it requests the Firebase messaging token and stores it in
 * snackbarHostState, and the server screen reads it as the FCM token. The URL list starts from the
 * saved "All_SERVER_URLS" set or ApiEndpoints.DEFAULT_SERVER_URLS and is held in Compose state.
 * Selecting a URL saves it under "server_url", logs it and asks the host activity to refresh the
 * profile.
 */
package app.debug

import android.view.LayoutInflater
import android.view.ViewGroup
import basefragment.BaseFragment as BindingFragment
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.fragment.app.activityViewModels
import app.config2.ApiEndpoints
import app.feed2.copyTextToClipboard
import app.flow.refreshProfile
import app.prefs.SessionManager
import app.toolbar.ToolbarFactory
import app.ui.ServerSelectionScreen
import com.google.firebase.messaging.FirebaseMessaging
import com.quasavik.androidapp.databinding.BaseFragmentToolbarContentBinding
import com.quasavik.androidapp.ui.viewModels.ProfileViewModel

class ProfileFragment : BindingFragment<BaseFragmentToolbarContentBinding>() {
    private val profileViewModel: ProfileViewModel by activityViewModels()

    /**
     * Must be assigned before bindViews runs, because the content reads its prefs and base URL;
     * reading it while unset throws UninitializedPropertyAccessException.
     */
    lateinit var sessionManager: SessionManager
    /**
     * Holds the FCM token despite its name; it stays null until the token task succeeds, and
     * setting it recomposes the server screen.
     */
    val snackbarHostState = mutableStateOf<String?>(null)

    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> BaseFragmentToolbarContentBinding {
        return BaseFragmentToolbarContentBinding::inflate
    }

    override fun bindViews() {
        try {
            // The token arrives asynchronously, so a failed task leaves the value null, and an
            // exception while starting the request is swallowed so the screen still builds.
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task -> if (task.isSuccessful) snackbarHostState.value = task.result }
        } catch (_: Exception) {}
        requireBinding().toolbar.setContent {
            ToolbarFactory.showSimpleToolbar(
                onBackClick = ::navigateBack,
                title = "Select Server Url"
            )
        }
        requireBinding().content.setContent {
            val serverUrlsState = remember {
                val defaultUrls = ApiEndpoints.DEFAULT_SERVER_URLS
                // remember keeps this set across recompositions, and the elvis operator covers a
                // null result from getStringSet.
                mutableStateOf(sessionManager.prefs.getStringSet("All_SERVER_URLS", defaultUrls) ?: defaultUrls)
            }
            // onUrlSubmit and onDelete build a new set instead of mutating the current one, so the
            // state gets a new value and recomposes; either way the whole set is saved again.
            // onSelect uses apply, which updates the in-memory preferences at once and writes to
            // disk in the background.
            ServerSelectionScreen.serverSelectionScreen(
                currentUrl = sessionManager.getBaseUrl(),
                urls = serverUrlsState,
                firebaseFCMToken = snackbarHostState,
                onSelect = {
                    val editor = sessionManager.prefs.edit()
                    editor.putString("server_url", it)
                    editor.apply()
                    SessionManager.log("saveBaseUrl $it")
                    requireHostActivity().refreshProfile(false)
                },
                onUrlSubmit = {
                    serverUrlsState.value = serverUrlsState.value.toMutableSet().apply { add(it) }
                    sessionManager.setServerUrls(serverUrlsState.value)
                },
                onDelete = {
                    serverUrlsState.value = serverUrlsState.value.toMutableSet().apply { remove(it) }
                    sessionManager.setServerUrls(serverUrlsState.value)
                },
            ) { token -> copyTextToClipboard("fcm token", token, "Copied") }
        }
    }
}
