package app.roles

import json.JsonName

/** A role of the signed-in account, as users/roles lists it. */
data class Role(
    @JsonName("id") val id: Int,
    @JsonName("name") val name: String,
)
