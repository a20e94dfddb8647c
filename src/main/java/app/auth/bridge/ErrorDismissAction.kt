/*
 * Calls showDialogSafely with the screen's tabRouter and ignores any exception the call throws.
 */
package app.auth.bridge

import app.feed2.showDialogSafely

class ErrorDismissAction(
    private val screen: BottomNavigationFragment
) : Function0<Unit> {

    override fun invoke() {
        try {
            screen.showDialogSafely(screen.tabRouter)
        } catch (_: Exception) {
        }
    }
}
