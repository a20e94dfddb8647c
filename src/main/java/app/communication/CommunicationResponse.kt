/*
 * Gson model of a communication option: name (also read from the JSON key "key"), price and
 * enabled flag.
 */
package app.communication

import app.model.response.PriceResponse
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CommunicationResponse(
    @SerializedName("name", alternate = ["key"]) val name: String,
    @SerializedName("price") val price: PriceResponse,
    @SerializedName("isEnable") val isEnable: Boolean
) : Serializable {
    /** The price, as the communication chips show its value. */
    fun getValue(): PriceResponse = price

    companion object {
        /**
         * Returns a new instance keeping name and price with isEnable false; the source is left
         * unchanged.
         */
        fun copyAsDisabled(source: CommunicationResponse): CommunicationResponse = CommunicationResponse(source.name, source.price, false)
    }
}
