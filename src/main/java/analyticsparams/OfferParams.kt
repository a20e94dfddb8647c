// The custom offers as the contact-cost events report them (custom_request_prices, custom_request_name).
package analyticsparams

import app.communication.CommunicationResponseV3

/** The offers' prices in their order, e.g. "$20,$15". */
fun List<CommunicationResponseV3>.toChatsParam(): String = joinToString(",") { "$" + it.price.amountInt }

/** The offers' names in their order, comma-separated. */
fun List<CommunicationResponseV3>.toProductsParam(): String = joinToString(",") { it.title }
