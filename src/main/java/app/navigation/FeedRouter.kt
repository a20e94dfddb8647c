package app.navigation

import app.feed2.openLink
import basefragment.BaseFragment

/** Opens a link from a screen (the browser, or the in-app confirmation for outside links when [confirmExternal]). */
object FeedRouter {
    fun open(fragment: BaseFragment<*>, link: String, confirmExternal: Boolean) = fragment.openLink(link, confirmExternal)
}
