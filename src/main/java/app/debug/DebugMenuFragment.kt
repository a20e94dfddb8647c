/*
 * Hosts the debug menu in a full-screen fragment without the bottom navigation bar. It shows a
 * simple titled toolbar and a scrollable column of buttons built by DebugColumnContent. The three
 * injected stores are read only by DebugItemClickHandler's clear entry, and as lateinit properties
 * they throw if touched before injection.
 */
package app.debug

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.fragment.ScreenConfig
import basefragment.BaseFragment as BaseViewBindingFragment
import app.navigation.Screen
import app.prefs.DialogStateStore
import app.prefs.PreferencesProvider
import app.prefs.SessionManager
import app.toolbar.ToolbarFactory
import app.ui.scroll.ScrollableColumn
import com.quasavik.androidapp.databinding.BaseFragmentToolbarContentBinding
import javax.inject.Inject

class DebugMenuFragment: BaseViewBindingFragment<BaseFragmentToolbarContentBinding>() {

    @Inject
    lateinit var sessionManager: SessionManager

    @Inject
    lateinit var appPreferences: PreferencesProvider

    @Inject
    lateinit var dialogPreferences: DialogStateStore

    /**
     * labelRes is the navigation target for the three entries that open a screen, and null marks
     * entries that DebugItemClickHandler handles in place. The Screen values are built once, when
     * the enum class is first loaded.
     */
    enum class DebugMenuItem(val labelRes: Screen?) {
        AuthByAccount(Screen.ScreenUtils.replaceScreen(StringChecks.authByAccount)),
        SelectServer(Screen.ScreenUtils.replaceScreen(ServerScreens.selectServer)),
        DesignSystem(Screen.ScreenUtils.replaceScreen(EventParams.designSystem)),
        ShowAllDialogs(null),
        ShowAllBottomSheets(null),
        ClearAllSavedDataAndLogout(null)
    }


    /** The toolbar's back button (DebugMenuRefreshAction): leaves the debug menu. */
    fun refresh() = handleBackPress()

    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> BaseFragmentToolbarContentBinding =
        BaseFragmentToolbarContentBinding::inflate

    override fun getUiConfig() = ScreenConfig(
        showBottomNavigationBar = false
    )

    override fun bindViews() {

        binding.toolbar.setContent {
            // Each press of the toolbar action calls refresh, which delegates to handleBackPress.
            ToolbarFactory.showSimpleToolbar(
                { refresh() },
                "Debug Menu"
            )
        }

        binding.content.setContent {
            // 16 dp of side padding, and 16 dp between consecutive buttons.
            ScrollableColumn(
                modifier = Modifier.padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // The fragment is passed down so click handlers can navigate and reach the
                // injected stores.
                DebugColumnContent(this@DebugMenuFragment)
            }
        }
    }




}
