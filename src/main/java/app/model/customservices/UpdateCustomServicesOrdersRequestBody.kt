/*
 * Wraps the list of service position updates sent under the JSON key items.
 */
package app.model.customservices

import com.google.gson.annotations.SerializedName

data class UpdateCustomServicesOrdersRequestBody(
    @SerializedName("items")
    val items: ArrayList<UpdateCustomServicesOrdersRequestBodyItem>
)
