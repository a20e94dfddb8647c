/*
 * refreshProfile runs LogoutCoroutine on the profile view model, writing into a fresh LiveData
 * that observeState watches for the activity's lifetime; on success it signs out of Google and
 * calls restartActivity, which relaunches the same intent.
 */
package app.flow

import android.content.Intent
import app.result.NetworkResult
import app.viewmodel.ViewModelLauncher
import app.viewmodel.coroutines.LogoutCoroutine
import com.quasavik.androidapp.ui.abstractClasses.mainActivity.MainActivity

internal fun MainActivity.refreshProfile(withoutGoogle: Boolean) {
    with(getProfileViewModel()) {
        val response = ViewModelLauncher.createLiveData<NetworkResult<Any?>>()
        ViewModelLauncher.launch(this, LogoutCoroutine(this, withoutGoogle, response, null))
        observeState(
            liveData = response,
            successAction = {
                GoogleSignInLauncher.signOut(this@refreshProfile)
                restartActivity()
            }
        )
    }
}

internal fun MainActivity.restartActivity() {
    val intent: Intent? = getIntent()
    // Clearing the data URI keeps the new instance from getting the URI this launch carried.
    intent?.setData(null)
    finish()
    startActivity(intent)
}
