/*
 * Each tab creator makes its fragment by passing a fixed class name to the container's
 * FragmentFactory. The objects below differ only in that name, which binds a tab's icon or label
 * to one fragment class.
 */
package app.creators

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.navigation.ScreenFactory

/** Creates a bottom tab's container fragment or start screen through the container's FragmentFactory. */
open class TabScreenCreator(private val className: String) : ScreenFactory {
    /**
     * The class is resolved by name only when create runs, so a wrong name fails at that point and
     * not when the object is built.
     */
    override fun create(argument: FragmentFactory): Fragment =
        argument.instantiate(TabScreenCreator::class.java.classLoader!!, className)
}

object DiscoverIconScreenCreator : TabScreenCreator("app.ui.fragments2.BottomNavigationFragment")
object DiscoverLabelScreenCreator : TabScreenCreator("app.discover.CategoriesFragment")
object FeedIconScreenCreator : TabScreenCreator("app.feed.FeedContainerFragment")
object FeedLabelScreenCreator : TabScreenCreator("app.feed.FeedFragment")
object ConnectionsIconScreenCreator : TabScreenCreator("connections.MyConnectionsFragment")
object ConnectionsLabelScreenCreator : TabScreenCreator("app.connections.ui.ConnectionsFragment")
object ProfileIconScreenCreator : TabScreenCreator("profilecontainer.ProfileContainerFragment")
