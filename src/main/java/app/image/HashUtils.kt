package app.image

/** Names an NFT's direction as NftInfoResponse counts it (1: request or response, else other). */
object HashUtils {
    fun directionName(direction: Int): String = if (direction == 1) "Request" else "NFT"
}
