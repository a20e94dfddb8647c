/*
 * Sort orders for follow lists; ALL carries no sort key, and each order has a long and a short
 * title.
 */
package app.profile

enum class SubscriptionSort(val sortKey: String?, val title: String, val shortTitle: String) {
    ALL(null, "Default", "Default"),
    Latest("subscribed_at", "Date followed: Latest", "Latest"),
    Earliest("~subscribed_at", "Date followed: Earliest", "Earliest")
}
