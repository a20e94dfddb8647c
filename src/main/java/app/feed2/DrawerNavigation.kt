package app.feed2

import app.communication.CommunicationType
import app.user.UserResponse
import basefragment.BaseFragment

/** Guess: a chat with [user] starts from their offers list ([openNewRequest]), where a request starts; [type] picks nothing there. */
fun BaseFragment<*>.navigateWithDrawerClosed(user: UserResponse, type: CommunicationType) = openNewRequest(user, this)
