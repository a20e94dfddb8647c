/*
 * Defines three connection filters, each pairing a key and title with an empty-list message and
 * the analytics key sent when chosen.
 */
package app.connections.ui

enum class ConnectionFilter(
    val key: String,
    val title: String,
    val emptyMessage: String,
    val choiceKey: String,
) {
    ALL("all", "All Connections", "No connections yet", "choose_all"),
    INCOMING("incoming", "Incoming", "No incoming connections yet", "choose_incoming"),
    OUTGOING("outgoing", "Outgoing", "No outgoing connections yet", "choose_outgoing"),
}
