package connections

/**
 * Each direction carries its sign prefix; outgoing is true only for OUTGOING.
 */
enum class TransactionDirection(val sign: String, val outgoing: Boolean) {
    INCOMING("+", false),
    OUTGOING("-", true)
}
