/*
 * Callback that clears the publish screen's file picker.
 */
package app.responses

class ClearPendingAction(val screen: PublishPostFragment) : () -> Unit {
    override fun invoke() {
        val v = screen
        v.filePicker.clear()
    }
}
