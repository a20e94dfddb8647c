package app.chat.entity

/**
 * Groups one connection with its items; the list may be empty and order counts in equality.
 */
data class MyConnectionEntityWithItems(
    val user: MyConnectionEntity,
    val items: List<MyConnectionWithUserEntity>
)
