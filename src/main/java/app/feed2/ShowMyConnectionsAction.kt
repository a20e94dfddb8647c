/*
 * Switches to the My Connections bottom tab and opens a connections screen built from the
 * profile's count.
 */
package app.feed2

import androidx.activity.p_2
import androidx.fragment.app.activityViewModels
import api.model.UserProfile
import app.auth.bridge.BottomTab
import app.navigation.Screen
import basefragment.BaseFragment
import com.quasavik.androidapp.ui.viewModels.BottomNavigationViewModel

class ShowMyConnectionsAction(
  private val state: UserProfile,
  private val fragment: BaseFragment<*>,
) : Function0<Unit> {
  override fun invoke() {
  // activityViewModels scopes the bottom-navigation view model to the activity. The tab change
  // therefore reaches the activity's shared navigation, not a fragment-only copy.
  fragment.activityViewModels<BottomNavigationViewModel>().value.openTab(BottomTab.MyConnections, p_2.g0(Screen.ScreenUtils.fragmentScreen(ConnectionsParams(state.count))))

  }
}
