/*
 * Forwards each clicked pay tag response unchanged to the wrapped block.
 */
package app.request.views

import app.paytag2.PayTagResponse

class OnItemClickWrapper(val block: (PayTagResponse) -> Unit) : (PayTagResponse) -> Unit {
    override fun invoke(
        p1: PayTagResponse
    ) = block(p1)
}
