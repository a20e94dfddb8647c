package app.raltenix

import app.feed2.openUser
import api.model.UserProfile as UserItem

/**
 * Passes the clicked user to openUser from this fragment, with the bottom bar shown.
 */
class ChatOpenCallback(private val fragment: RalteNixFragment) : (UserItem) -> Unit {
    override fun invoke(clickedUser: UserItem) {
        openUser(clickedUser, fragment, showBottomBar = true)
    }
}
