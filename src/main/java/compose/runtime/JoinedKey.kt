package compose.runtime

data class JoinedKey(val left: Any?, val right: Any?) {
    // Enum values hash by ordinal so the hash stays stable across runs
    override fun hashCode(): Int {
        // Null contributes 0.
        val leftHash = (left as? Enum<*>)?.ordinal ?: left?.hashCode() ?: 0
        val rightHash = (right as? Enum<*>)?.ordinal ?: right?.hashCode() ?: 0
        // For example, hashes 1 and 2 combine to 1 * 31 + 2 = 33.
        return leftHash * 31 + rightHash
    }
}
