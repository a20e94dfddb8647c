package app.membership.model

import json.JsonName

/** A membership benefit from the benefits reference list. */
data class BenefitResponse(
    @JsonName("id") val id: Int,
    @JsonName("title") val title: String,
) : java.io.Serializable {
    /** [title] as the add-benefit screen lists the ideas. */
    val name: String get() = title
}
