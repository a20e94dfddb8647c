package app.raltenix

class BackPressedRef(receiver: RalteNixFragment) :
    kotlin.jvm.internal.AdaptedFunctionReference(
        0,
        receiver,
        RalteNixFragment::class.java,
        "onBackPressed",
        "onBackPressed()Z",
        8
    ), () -> Unit {
    /**
     * Adapts onBackPressed, which returns a Boolean, to a Unit callback and drops the result.
     */
    override fun invoke() {
        (receiver as RalteNixFragment).onBackPressed()
    }
}
