/*
 * Forwards a toolbar back tap to the fragment's handleBackPress.
 */
package app.security

class SecurityBackAction(
    private val fragment: SecurityFragment
) : () -> Unit {

    override fun invoke() {
        fragment.handleBackPress()
    }

}
