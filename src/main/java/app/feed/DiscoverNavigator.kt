/*
 * Switches the bottom navigation to the Discover tab when invoked.
 */
package app.feed

import app.auth.bridge.BottomTab

internal class DiscoverNavigator(
  private val fragment: FeedFragment
) : () -> Unit {
  override fun invoke() {
    fragment.bottomNavViewModel.selectTab(
      BottomTab.Discover
    )
  }
}
