package com.appsflyer

/** The AppsFlyer SDK's attribution callbacks (part of the AppsFlyerLib stand-in: the SDK is not served here). */
interface AppsFlyerConversionListener {
    fun onConversionDataSuccess(conversionData: MutableMap<String, Any>?)
    fun onConversionDataFail(error: String?)
    fun onAppOpenAttribution(conversionData: MutableMap<String, String>?)
    fun onAttributionFailure(error: String?)
}
