/** A request's result as the phone confirmation posts it, under the name the pin listener uses. */
package results

import app.result.NetworkResult

typealias Resource = NetworkResult<Any?>
