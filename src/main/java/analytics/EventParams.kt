package analytics

/** An event's parameters holding one [key]. */
fun eventParamsOf(key: String, value: Any?): Map<String, Any?> = mapOf(key to value)
