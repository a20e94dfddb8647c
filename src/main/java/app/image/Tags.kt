package app.image

/**
 * A set of tags to associate with an image request.
 */
data class Tags(val tags: Map<Class<*>, Any>) {

    companion object {
        /**
         * Shared instance for requests without tags; map keys are classes.
         */
        @JvmField
        val EMPTY = Tags(emptyMap())
    }
}
