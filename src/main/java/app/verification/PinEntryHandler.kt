/*
 * Handles three unrelated callbacks in one class. A six-digit pin entry starts the verification
 * request chosen by the auth screen type. A remote-config continuation stores a fetched snapshot
 * unless its fetch time matches the activated one. A completion listener reads minimal_version and
 * is_block to open an update or blocked screen, or else runs a callback. Each override casts
 * owner, primary and secondary to its own types, so the constructor arguments must match the
 * interface the instance is registered for.
 */
package app.verification

import analytics.AnalyticsEvent
import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.activity.p_2
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.k
import app.auth.screen.ActivityCreationExtrasProvider
import app.auth.screen.FragmentViewModelStoreProvider as ActivityViewModelStoreProvider
import app.auth.screen.AuthFragment
import app.auth.screen.AuthScreen
import app.auth.screen.SubmitCodeLambda
import app.auth.screen.SetLoadingOnFailure
import app.auth.screen.LoginSuccessHandler
import app.auth.screen.SetLoadingOnError
import app.auth.screen.DefaultViewModelFactoryProvider
import app.auth.screen.EmailVerificationLogger
import app.auth.screen.HttpErrorHandler
import app.auth.screen.ProceedAfterCheckHandler
import app.auth.screen.ShowLoadingLambda
import app.auth.screen.SubmitCodeAlternateLambda
import app.auth.screen.ShowLoadingThenRoute
import com.quasavik.androidapp.ui.abstractClasses.mainActivity.MainActivity as BaseActivity
import com.alimuzaffar.lib.pin.PinEntryEditText
import com.quasavik.androidapp.ui.viewModels.ProfileViewModel
import configstore.ConfigParameterReader
import configstore.ConfigSnapshot
import app.viewmodel.coroutines.ConfirmPhoneCoroutine
import app.flow.navigate as navigateTo
import app.feed2.observeLiveData
import app.feed2.postActionsToActivity
import app.viewmodel.ViewModelLauncher
import app.navigation2.NavigationType
import org.json.JSONException
import results.Resource
import app.navigation.Screen
import app.screens.TechScreen as TechFragmentCreator
import tasks.PendingTask
import tasks.PendingTasks
import tasks.TaskCompleteListener
import tasks.TaskContinuation
import app.tech.TechAction
import app.screens.TechScreen
import androidx.fragment.app.createViewModelLazy

// One callback object shared by three unrelated uses; what the three fields hold depends on the method called.
class PinEntryHandler(
        @JvmField val owner: Any?,
        @JvmField val primary: Any?,
        @JvmField val secondary: Any?
) : TaskContinuation, TaskCompleteListener, PinEntryEditText.OnPinEnteredListener {

    /**
     * Expects owner to be an AuthFragment, primary its AuthScreen.ScreenType and secondary the
     * PinEntryEditText. A six-character text that is not all digits passes the length check, but
     * toIntOrNull then gives null, so no request is made and the keyboard stays open.
     */
    override fun onPinEntered(enteredText: CharSequence) {
        val fragment = owner as AuthFragment
        val screenType = primary as AuthScreen.ScreenType
        val pinEntryEditText = secondary as PinEntryEditText
        p_2.j0("setOnPinEnteredListener $enteredText")
        if (enteredText.length == 6) {
            // toIntOrNull drops leading zeros, so "012345" becomes 12345 for the email branches;
            // branch 4 sends the code as typed.
            enteredText.toString().toIntOrNull()?.let { pin ->
                val emailOrPhone = fragment.emailOrPhone
                // Branches by enum position, not by name, so reordering ScreenType changes which
                // request a screen sends. An ordinal above 4 sends nothing but still hides the
                // keyboard below.
                when (screenType.ordinal) {
                    0 -> fragment.observeLiveData(fragment.viewModel.verifyCode(pin, emailOrPhone),
                            onError = SetLoadingOnError(fragment), onSuccess = LoginSuccessHandler(fragment))
                    1 -> {
                        // Only this branch posts an analytics event, and it posts it before the
                        // request starts.
                        fragment.postActionsToActivity(AnalyticsEvent.ClickEvent.Verification.PinEntered())
                        fragment.observeLiveData(fragment.viewModel.verifyCode(pin, emailOrPhone),
                                onError = ShowLoadingThenRoute(fragment),
                                onSuccess = SubmitCodeAlternateLambda(fragment, emailOrPhone))
                    }
                    2 -> fragment.observeLiveData(fragment.viewModel.verifyCode(pin, emailOrPhone),
                            onError = SetLoadingOnFailure(fragment), onSuccess = SubmitCodeLambda(fragment, emailOrPhone))
                    // Unlike the other numeric branches, the error handler here also receives the
                    // entered pin.
                    3 -> fragment.observeLiveData(fragment.viewModel.verifyCodeWithFlags(pin, emailOrPhone, "1", "2"),
                            onError = HttpErrorHandler(fragment, emailOrPhone, pin),
                            onSuccess = EmailVerificationLogger)
                    4 -> {
                        // Reading value creates or fetches the ProfileViewModel immediately,
                        // through the given store, extras and factory providers.
                        val viewModel = fragment.createViewModelLazy(ProfileViewModel::class,
                                ActivityViewModelStoreProvider(fragment), ActivityCreationExtrasProvider(fragment),
                                DefaultViewModelFactoryProvider(fragment)).value as ProfileViewModel
                        val code = enteredText.toString()
                        // Requires the fragment arguments to hold a String under BIND_PHONE_I; a
                        // null there fails the non-null cast.
                        val bindPhone = fragment.arguments?.getSerializable("BIND_PHONE_I") as String
                        // A fresh live data is made for each entry; the coroutine posts into it,
                        // and the observer below is attached to that same object.
                        val liveData: MutableLiveData<Resource> = ViewModelLauncher.newLiveData()
                        ViewModelLauncher.launch(viewModel,
                                ConfirmPhoneCoroutine(liveData, viewModel, emailOrPhone, code, bindPhone, null))
                        fragment.observeLiveData(liveData,
                                onError = ShowLoadingLambda(fragment), onSuccess = ProceedAfterCheckHandler(fragment))
                    }
                }
                // Runs after whichever branch started its request; the pin field's window token
                // selects the window whose keyboard is closed.
                pinEntryEditText.clearFocus()
                val imm = pinEntryEditText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(pinEntryEditText.windowToken, 0)
            }
        } else fragment.errorFlag.k(false)
    }

    /**
     * Expects owner to be the RemoteConfig, primary the fetch task and secondary the task reading
     * the activated snapshot; the task argument is unused. If the activated read failed, the
     * fetch-time comparison is skipped and the fetched snapshot is stored anyway.
     */
    override fun then(task: PendingTask): Any? {
        val remoteConfig = owner as RemoteConfig
        val fetchedTask = primary as PendingTask
        val activatedTask = secondary as PendingTask
        val result: PendingTask
        if (fetchedTask.isSuccessful() && fetchedTask.getResult() != null) {
            val fetched = fetchedTask.getResult() as ConfigSnapshot
            if (activatedTask.isSuccessful()) {
                val activated = activatedTask.getResult() as ConfigSnapshot?
                // Nothing new to activate
                if (activated != null && fetched.fetchTime.equals(activated.fetchTime)) {
                    return PendingTasks.forResult(false)
                }
            }
            // Puts the snapshot in activeStore, then passes that task to updateActivatedConfigs on
            // the config executor; that outcome becomes this continuation's result.
            result = remoteConfig.activeStore.put(fetched)
                    .continueWith(remoteConfig.executor) { remoteConfig.updateActivatedConfigs(it) }
        } else {
            result = PendingTasks.forResult(false)
        }
        return result
    }

    /**
     * Expects owner to be the RemoteConfig, primary the activity and secondary a no-argument
     * function. The finished task is not inspected, so values are read from the caches whether or
     * not the fetch succeeded.
     */
    override fun onComplete(task: PendingTask) {
        val remoteConfig = owner as RemoteConfig
        val activity = primary as BaseActivity
        @Suppress("UNCHECKED_CAST")
        val onNotNeedUpdateOrBlock = secondary as () -> Unit
        val isBlock = remoteConfig.getBoolean("is_block")
        val handler = remoteConfig.handler
        val activatedCache = handler.activatedCache
        val activated = ConfigParameterReader.snapshotOf(activatedCache)
        // A missing activated snapshot and a minimal_version that getLong rejects both give null,
        // which sends the lookup to the defaults.
        val activatedValue: Long? = if (activated != null) {
            try {
                activated.values.getLong("minimal_version")
            } catch (e: JSONException) {
                null
            }
        } else {
            null
        }
        val minimalVersion: Long
        if (activatedValue != null) {
            // notifyRead is called only when the value came from the activated cache, and it gets
            // a new snapshot of that cache.
            handler.notifyRead(ConfigParameterReader.snapshotOf(activatedCache), "minimal_version")
            minimalVersion = activatedValue
        } else {
            // Fall back to the default values, then to 0
            val defaults = ConfigParameterReader.snapshotOf(handler.defaultsCache)
            var defaultValue: Long? = null
            if (defaults != null) {
                try {
                    defaultValue = defaults.values.getLong("minimal_version")
                } catch (e: JSONException) {
                    // missing or not a number
                }
            }
            if (defaultValue != null) {
                minimalVersion = defaultValue
            } else {
                // With 0 the version check below never passes, so is_block alone decides.
                ConfigParameterReader.logMissing("minimal_version", "Long")
                minimalVersion = 0L
            }
        }
        p_2.j0("remoteConfig.fetchAndActivate isBlock:$isBlock, minimalVersion:$minimalVersion")
        // The version check takes priority over is_block: minimal_version 150 opens the update
        // screen even when blocked, while 149 falls through to the block check. Both screens
        // become the new root, and the callback runs only when neither applies.
        val rootScreen = NavigationType.GlobalNewRootScreen
        // Show the update screen when the required minimal version is above 149
        if (149L < minimalVersion) {
            val type = TechScreen.Type.UpdateRequired
            activity.navigateTo(Screen.Factory.of(TechFragmentCreator(type, true)), rootScreen)
        } else if (isBlock) {
            val content = TechScreen.Content.Blocked(TechAction.AppBlocked)
            activity.navigateTo(Screen.Factory.of(TechFragmentCreator(content, true)), rootScreen)
        } else {
            onNotNeedUpdateOrBlock.invoke()
        }
    }
}
