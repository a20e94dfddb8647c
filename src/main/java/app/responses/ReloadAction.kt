package app.responses

/**
 * Callback form of PublishPostFragment.reload, for use as a listener.
 */
class ReloadAction(val screen: PublishPostFragment) : kotlin.jvm.functions.Function0<kotlin.Unit> {
    override fun invoke() {
        val v = screen
        v.reload()
    }
}
