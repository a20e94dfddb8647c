package app.chat.entity

/**
 * Groups one connection with its items; the list may be empty and order counts in equality.
 */
data class MyConnectionEntityWithItems(
    val user: MyConnectionEntity,
    val items: List<MyConnectionWithUserEntity>
) {
    /** The connection row, as the socket client's cache reader names it. */
    val connection: MyConnectionEntity get() = user
}
