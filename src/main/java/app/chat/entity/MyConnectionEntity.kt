package app.chat.entity

import app.connections2.ConnectionStats

/**
 * orderInList takes part in equality, so the same user at another position differs.
 */
data class MyConnectionEntity(
    val myConnectionEntityId: Int,
    val orderInList: Int,
    val user: UserInfoEntity,
    val stats: ConnectionStats,
)
