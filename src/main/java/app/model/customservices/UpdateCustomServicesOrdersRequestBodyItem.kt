package app.model.customservices

import af.b_2

/**
 * The property id pairs with "serviceId", and order with "position".
 */
data class UpdateCustomServicesOrdersRequestBodyItem(
    @b_2("serviceId")
    val id: Int,
    @b_2("position")
    val order: Int,
)
