/*
 * A request body for a card's isHidden and isPrivate flags, each null unless given.
 */
package app.model.request

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class HiddenAndPrivateCardRequest(
    @SerializedName("isHidden") private val isHidden: Boolean? = null,
    @SerializedName("isPrivate") private val isPrivate: Boolean? = null
) : Serializable
