package app.ui.state

/**
 * Possible states of a UI component.
 *
 * @property active Whether the component counts as active.
 */
enum class ActiveState(val active:Boolean) {

    NOT_ACTIVE(active = false),

    ACTIVE(active = true),

    /**
     * LOADING counts as not active, the same as NOT_ACTIVE and LOCKED.
     */
    LOADING(active = false),

    LOCKED(active = false);

    /** [active] under the name some callers read. */
    val isActive: Boolean get() = active

    companion object ActiveStateFactory {
        /**
         * Converts a boolean value to an [ActiveState].
         *
         * @param value If true, returns [ACTIVE], otherwise returns [NOT_ACTIVE].
         * @return The appropriate [ActiveState].
         */
        fun fromBoolean(value: Boolean): ActiveState {
            // Only ACTIVE or NOT_ACTIVE can come out of this; LOADING and LOCKED are never
            // produced.
            return if (value) ACTIVE else NOT_ACTIVE
        }

        /** [fromBoolean] under the name some callers use. */
        fun toActiveState(value: Boolean) = fromBoolean(value)
    }
}
