/*
 * Data row for one connection entry, pairing its position in the list with user info and
 * ConnectionStats.
 */
package app.chat.entity

import app.connections2.ConnectionStats

data class MyConnectionEntity(
    @JvmField val myConnectionEntityId: Int,
    @JvmField val orderInList: Int,
    @JvmField val user: UserInfoEntity,
    @JvmField val stats: ConnectionStats,
)
