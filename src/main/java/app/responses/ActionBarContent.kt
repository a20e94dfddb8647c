/*
 * Composable lambda that draws the publish screen's action bar through its actionBar method,
 * unless the change-flag test passes and the composer is skipping.
 */
package app.responses

import androidx.compose.runtime.Composer

class ActionBarContent(val screen: PublishPostFragment) : (androidx.compose.runtime.Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val v = screen
            v.actionBar(composer, 8)
        }
    }
}
