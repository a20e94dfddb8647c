/*
 * After a response update, launches OnResponseUpdatedBlock in the media response screen's
 * lifecycle scope, so the work is cancelled with that lifecycle.
 */
package app.responses

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class OnResponseUpdated(val screen: MediaResponseFragment) : () -> Unit {
    override fun invoke() {
        val v = screen
        v.lifecycleScope.launch(block = OnResponseUpdatedBlock(v, null))
    }
}
