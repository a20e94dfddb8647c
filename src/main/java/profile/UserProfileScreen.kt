package profile

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.navigation.ScreenFactory
import app.requests.RequestsFragment

/** The requests between the signed-in user and the user [userId] (RequestsFragment: all, incoming, outgoing), as My Connections opens a connection. */
class UserProfileScreen(val userId: Int) : ScreenFactory {
    override fun create(argument: FragmentFactory): Fragment = RequestsFragment().apply { arguments = bundleOf("USER_ID" to this@UserProfileScreen.userId) }
}
