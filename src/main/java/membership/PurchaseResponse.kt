package membership

import com.google.gson.annotations.SerializedName

/** The purchase a membership buy creates, as the server returns it. */
data class PurchaseResponse(
    @SerializedName("id") val id: Int,
)
