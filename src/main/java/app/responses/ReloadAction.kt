/*
 * Callback that asks the publish screen to reload.
 */
package app.responses

class ReloadAction(val screen: PublishPostFragment) : () -> Unit {
    override fun invoke() {
        val v = screen
        v.reload()
    }
}
