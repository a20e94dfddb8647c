/*
 * Stores the visibility picked in the tiers sheet, including null, as the publish screen's post
 * visibility.
 */
package app.responses

import app.ui.postcompose.PostVisibility

class VisibilitySelectedHandler(val screen: PublishPostFragment) : (PostVisibility?) -> Unit {
    override fun invoke(it: PostVisibility?) {
        screen.postVisibility.value = it
    }
}
