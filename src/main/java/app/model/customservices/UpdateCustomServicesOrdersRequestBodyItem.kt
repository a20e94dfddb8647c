/*
 * Pairs a service id with its new position, serialized under the keys serviceId and position.
 */
package app.model.customservices

import com.google.gson.annotations.SerializedName

data class UpdateCustomServicesOrdersRequestBodyItem(
    @SerializedName("serviceId")
    val id: Int,
    @SerializedName("position")
    val order: Int,
)
