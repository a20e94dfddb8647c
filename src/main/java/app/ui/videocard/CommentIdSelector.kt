/*
 * Supplies each comment's id as its stable key in the lazy list.
 */
package app.ui.videocard

import app.model.request.MediaResponseComment

object CommentIdSelector : Function1<MediaResponseComment, Any> {
    override fun invoke(item: MediaResponseComment): Any {
        return item.getIdValue()
    }
}
