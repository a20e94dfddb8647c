package app.model.customservices

import af.b_2

/**
 * The list travels under the key "items".
 */
data class UpdateCustomServicesOrdersRequestBody(
    @b_2("items")
    val items: ArrayList<UpdateCustomServicesOrdersRequestBodyItem>
)
