/*
 * On each broadcast, after the base receiver's handling, runs SendShareEventCoroutine with the
 * injected banners controller on a fresh IO scope. The scope is not stored, so nothing here
 * cancels that work, and it can outlive onReceive. The lateinit field must be set before onReceive
 * reads it, or access throws.
 */
package com.quasavik.androidapp.utils.classes.broadcastReceiver

import android.content.Context
import android.content.Intent
import androidx.activity.p_2
import app.onboarding2.OnBoardingBannersController
import app.onboarding2.SendShareEventCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import receivers.BaseShareReceiver
import javax.inject.Inject

class ShareReceiver : BaseShareReceiver() {
    @Inject
    lateinit var bannersControllerUseCase: OnBoardingBannersController

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        // Read into a local before launching, so the coroutine uses the controller held at receive
        // time.
        val bannersController = bannersControllerUseCase
        p_2.j0("sendShareEvent")
        val job = SupervisorJob()

        CoroutineScope(Dispatchers.IO + job).launch {
            SendShareEventCoroutine(bannersController).invoke()
        }
    }
}
