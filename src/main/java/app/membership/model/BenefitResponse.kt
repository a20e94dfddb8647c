package app.membership.model

import com.google.gson.annotations.SerializedName

/** A membership benefit from the benefits reference list. */
data class BenefitResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("title") val title: String,
) : java.io.Serializable {
    /** [title] as the add-benefit screen lists the ideas. */
    val name: String get() = title
}
