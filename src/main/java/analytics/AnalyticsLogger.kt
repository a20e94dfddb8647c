/*
 * Routes an AnalyticsEvent to one of three sinks chosen by the flags on its source: the membership
 * API, AppsFlyer's SDK, or a gateway endpoint. Each branch builds its own parameter map from
 * event.toParams(). The backend and gateway sends are suspending calls on the MembershipService,
 * while the AppsFlyer branch calls the SDK directly. The SessionManager supplies the access token
 * and the stored gateway URL.
 */
package analytics

import android.app.Application
import android.os.Build
import androidx.activity.p_2
import com.appsflyer.AppsFlyerLib
import com.google.gson.Gson
import com.quasavik.androidapp.ui.viewModels.AnalyticsEventsViewModel
import com.quasavik.androidapp.ui.viewModels.ProfileViewModel
import app.membership.api.MembershipService
import app.prefs.SessionManager
import app.config2.ApiEndpoints
import tracking.AppsFlyerPayload
import java.util.Date
import java.util.Locale

class AnalyticsLogger(
    private val application: Application,
    private val gson: Gson,
    private val tokenProvider: SessionManager,
    private val eventRepository: MembershipService,
) {
    suspend fun logEvent2(event: AnalyticsEvent) {
        p_2.j0("logAnalyticEvent event:${event}")
        // Only the first matching branch runs, checked in the order ourApi, appsFlyer, gateWay. A
        // source with several flags set goes to one sink only, and a source with none set sends
        // nothing.
        when {
            event.source.ourApi -> {
                val appsUid = AppsFlyerLib.getInstance().getAppsFlyerUID(application)
                // Every value is turned into a string, so a null param becomes "null". The three
                // name maps are added afterwards, so on a shared key they overwrite the event's
                // own params.
                val map = mutableMapOf<String, String>().apply {
                    putAll(
                        event.toParams().mapValues { it.value.toString() }
                    )
                    AnalyticsEventsViewModel.screenEventNames?.let { putAll(it) }
                    AnalyticsEventsViewModel.buttonEventNames?.let { putAll(it) }
                    AnalyticsEventsViewModel.errorEventNames?.let { putAll(it) }
                }
                p_2.j0("logAnalyticEvent ourApi:${gson.toJson(map)}")
                // The map is sent as a JSON string, paired with the device's AppsFlyer UID.
                eventRepository.sendAnalyticsEvent(AppsFlyerPayload(appsUid, gson.toJson(map)))
            }

            event.source.appsFlyer -> {
                val createdEventName = event.name
                // userID is added only when ProfileViewModel.userId is non-null, so otherwise the
                // key is left out rather than sent as null.
                val newMap = mutableMapOf<String, Any?>().also { map ->
                    map.putAll(event.toParams())
                    ProfileViewModel.userId?.let { map["userID"] = it }
                }
                p_2.j0("Log event in AppsFlyerLib createdEventName=$createdEventName , newMap=$newMap")
                AppsFlyerLib.getInstance()
                    .logEvent(application, createdEventName, newMap)
            }

            event.source.gateWay -> {
                val gateAwayEventName = event.name
                val gateAwayEventParams: MutableMap<String, Any?> =
                    mutableMapOf<String, Any?>().also { map -> map.putAll(event.toParams()) }
                // The event's "page" param is lifted to the top level and every other param goes
                // under "raw". A missing or null page becomes "". For example, params {page=feed,
                // id=3} give page "feed" and raw {id=3}.
                val finishMap =
                    mapOf<String, Any?>(
                        "action_id" to gateAwayEventName,
                        "page" to gateAwayEventParams.entries.find { it.key == "page" }?.value?.toString().orEmpty(),
                        "raw" to gateAwayEventParams.entries.filter { it.key != "page" }.associate { it.key to it.value },
                        "status" to 200,
                        "uid" to ProfileViewModel.userId,
                        "session_id" to tokenProvider.getAccessToken()?.replace("Bearer ",""),
                        "hwid" to mapOf(
                            "id" to Date().time.toString() + application.applicationInfo.uid,
                            "domain" to "app.example",
                            "platform" to "Android",
                            "os" to Build.VERSION.SDK_INT.toString(),
                            "telephone_model" to Build.MODEL,
                            "telephone_creator" to Build.MANUFACTURER,
                            ),
                        "location" to null,
                        "country" to Locale.getDefault().country,
                        "app_version" to "1.080.4",
                        "domain" to "app.example",
                    )
                // The session token is left out of the log output.
                p_2.j0("gateAwayJson: finishMap:${finishMap - "session_id"}")
                // A "gateway_url" saved in prefs takes precedence over ApiEndpoints.GATEWAY.
                eventRepository.sendGatewayEvent(tokenProvider.prefs.getString("gateway_url", null) ?: ApiEndpoints.GATEWAY, finishMap)
            }
        }
    }
}
