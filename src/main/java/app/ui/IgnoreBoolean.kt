package app.ui

class IgnoreBoolean : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {
        // This function is intended to take a boolean value but does nothing with it.
        // Used as a default implementation when no action is needed.
    }

    /**
     * One shared instance serves as the default, so callers don't create a new one each time.
     */
    companion object {
        val Instance: IgnoreBoolean = IgnoreBoolean()
    }
}
