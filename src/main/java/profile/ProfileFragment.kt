/*
 * Shows a report screen across the three Compose slots of a toolbar, content and bottom bar
 * binding. The toolbar's back action calls handleBackPress, the content slot shows the shared
 * ThanksContent, and the bottom bar holds a Done button. The view model is obtained from the
 * activity, so fragments of the same activity share one instance. Tapping Done exits the report
 * through MainActivity.
 */
package profile

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.activityViewModels
import app.content.Button
import app.flow.exitReport
import app.fragment.ScreenConfig
import app.toolbar.ToolbarFactory
import app.ui.state.ActiveState
import state.StateUtils
import com.quasavik.androidapp.R
import com.quasavik.androidapp.databinding.BaseFragmentToolbarContentBottomBarBinding
import com.quasavik.androidapp.ui.abstractClasses.mainActivity.MainActivity
import com.quasavik.androidapp.ui.viewModels.ProfileViewModel
import app.text.UiText

class ProfileFragment : ProfileBaseFragment<BaseFragmentToolbarContentBottomBarBinding>() {

    private val viewModel: ProfileViewModel by activityViewModels()

    override fun getBindingInflater() = BaseFragmentToolbarContentBottomBarBinding::inflate

    override fun getScreenConfig() = ScreenConfig(false)

    init {
        StateUtils.createState(ActiveState.NOT_ACTIVE)
        StateUtils.createState(null)
        StateUtils.createState("")
    }

    override fun setupContent() {
        // Each setContent call replaces whatever its ComposeView was showing, so calling this
        // again resets all three slots.
        binding.composeToolbar.setContent {
            ToolbarFactory.showSimpleToolbar(
                onBackClick = { handleBackPress() },
                title = stringResource(R.string.report)
            )
        }

        // This passes the shared ProfileComposables lambda, so every call sets the same instance.
        binding.composeContent.setContent(ProfileComposables.content)

        binding.composeBottomBar.setContent {
            Box(
                modifier = Modifier.padding(16.dp)
            ) {
                // The button always starts ACTIVE, and the check below filters the states it
                // reports.
                Button(
                    text = UiText.fromResource(R.string.done),
                    state = ActiveState.ACTIVE,
                    onStateChange = { state ->
                        if (state == ActiveState.ACTIVE) {
                            // Only an ACTIVE state change leaves the report; when no MainActivity is
                            // returned, the tap does nothing.
                            val activity: MainActivity? = getMainActivityOrNull()
                            activity?.exitReport()
                        }
                    }
                )
            }
        }
    }
}
