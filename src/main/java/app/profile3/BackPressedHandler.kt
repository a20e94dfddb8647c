package app.profile3

/** Runs the fragment's back-press handling and ignores its result. */
class BackPressedHandler(private val fragment: ProfileFragment) : () -> Unit {
    /**
     * Lets the fragment's back handling be passed as a plain callback.
     */
    override fun invoke() {
        fragment.onBackPressed()
    }
}
