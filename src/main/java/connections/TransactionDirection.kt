package connections

/**
 * Each direction carries its sign prefix; outgoing is true only for OUTGOING.
 */
enum class TransactionDirection(val sign: String, val outgoing: Boolean) {
    INCOMING("+", false),
    OUTGOING("-", true);

    /** [outgoing] as the request screens read it. */
    val isOutgoing: Boolean get() = outgoing

    /** Whether this user is the request's sender (outgoing), so no answer is awaited from them (the request screen's tip). */
    val mutualConnection: Boolean get() = outgoing
}
