/*
 * Checks and applies invite codes and stores a promo code. applyInviteCode and checkInviteCode
 * each return a new LiveData that starts as Loading and gets its result from a launched coroutine,
 * so a caller must observe the instance it was given. savePromoCode writes straight into the
 * session's preferences.
 */
package com.quasavik.androidapp.ui.viewModels

import base.BaseViewModel
import app.viewmodel.ViewModelLauncher
import kotlinx.coroutines.launch
import app.prefs.SessionManager
import app.repository.BannerApi
import app.result.NetworkResult
import app.viewmodel.coroutines.checkInviteCodeCoroutine
import androidx.lifecycle.MutableLiveData

class InviteViewModel(private val sessionManager: SessionManager, val bannerApi: BannerApi) : BaseViewModel() {
    fun applyInviteCode(code: String): MutableLiveData<NetworkResult<*>> {
        val liveData = MutableLiveData<NetworkResult<*>>(NetworkResult.Loading<Unit>(null))
        launch {
            val result = bannerApi.api.applyInviteCode(code)
            ViewModelLauncher.postResult(liveData, result)
        }
        return liveData
    }

    /** Where savePromoCode keeps the promo code until it is applied. */
    val promoPreferences: SessionManager get() = sessionManager

    fun savePromoCode(promoCode: String?) {
        SessionManager.log("savePromoCode $promoCode")
        // A null promoCode removes the key, since putString with null does so, and apply() writes
        // to disk in the background.
        sessionManager.prefs.edit().apply {
            putString("promo_code", promoCode)
            apply()
        }
    }

    /** Checks [code] with the server (the invite screen's continue); a new holder each call, Loading until the result. */
    fun checkInviteCode(code: String): MutableLiveData<NetworkResult<Any?>> {
        val liveData = MutableLiveData<NetworkResult<Any?>>(NetworkResult.Loading(null))
        launch { checkInviteCodeCoroutine(liveData, this@InviteViewModel, code) }
        return liveData
    }
}
