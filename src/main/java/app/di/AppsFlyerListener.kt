/*
 * Receives attribution callbacks from the AppsFlyer SDK. Every callback passes its data to p_2.j0.
 * Only a successful conversion also copies selected fields into static fields of
 * AnalyticsEventsViewModel.
 */
package app.di

import androidx.activity.p_2
import app.util.EventParams
import com.appsflyer.AppsFlyerConversionListener
import com.quasavik.androidapp.ui.viewModels.AnalyticsEventsViewModel

class AppsFlyerListener : AppsFlyerConversionListener {
    override fun onAppOpenAttribution(conversionData: MutableMap<String, String>?) {
        p_2.j0("AppsFlyerLib conversionDataListener onAppOpenAttribution:$conversionData")
    }

    override fun onAttributionFailure(error: String?) {
        p_2.j0("AppsFlyerLib conversionDataListener onAttributionFailure:$error")
    }

    override fun onConversionDataFail(error: String?) {
        p_2.j0("AppsFlyerLib conversionDataListener onConversionDataFail:$error")
    }

    override fun onConversionDataSuccess(conversionData: MutableMap<String, Any>?) {
        p_2.j0("AppsFlyerLib conversionDataListener onConversionDataSuccess:$conversionData")
        // A null map or a missing af_status entry changes nothing, so values stored by earlier
        // callbacks stay in place.
        conversionData?.apply {
            val pair = entries.firstOrNull{it.key == "af_status"}?.let { it.key to it.value }
            pair?.let {
                AnalyticsEventsViewModel.screenEventNames = EventParams.paramsOf(pair.first to pair.second.toString())
                // Only the exact value "Non-organic" copies media_source and campaign. For an
                // organic install only screenEventNames is set, and the other two fields keep
                // whatever they held before.
                if (pair.second == "Non-organic"){
                    val mediaSourcePair = entries.firstOrNull{it.key == "media_source"}?.let { it.key to it.value }
                    mediaSourcePair?.let {
                        AnalyticsEventsViewModel.buttonEventNames = EventParams.paramsOf(mediaSourcePair.first to mediaSourcePair.second.toString())
                    }
                    val campaignPair = entries.firstOrNull{it.key == "campaign"}?.let { it.key to it.value }
                    campaignPair?.let {
                        AnalyticsEventsViewModel.errorEventNames = EventParams.paramsOf(campaignPair.first to campaignPair.second.toString())
                    }
                }
            }
        }
    }
}
