package analytics

/**
 * Sink flags for an event. AnalyticsLogger uses only the first true flag, in the order ourApi,
 * appsFlyer, gateWay.
 */
data class EventSendIn(
    val ourApi: Boolean = false,
    val appsFlyer: Boolean = false,
    val gateWay: Boolean = false,
){
    companion object {
        val OUR_API = EventSendIn(ourApi = true)
        val GATE_WAY = EventSendIn(gateWay = true)
        val APPS_FLYER = EventSendIn(appsFlyer = true)
    }
}
