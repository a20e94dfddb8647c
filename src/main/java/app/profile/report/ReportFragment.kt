/*
 * Hosts the report form in a fragment with three separate Compose hosts: toolbar, content and
 * bottom bar. The comment text and the button state are held in fragment fields, so the form and
 * anything given the fragment read the same values. The reason id comes from the fragment
 * arguments.
 */
package app.profile.report

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.activityViewModels
import app.ui.state.ActiveState
import app.fragment.ScreenConfig
import app.toolbar.ToolbarFactory
import com.quasavik.androidapp.R
import com.quasavik.androidapp.databinding.BaseFragmentToolbarContentBottomBarBinding
import com.quasavik.androidapp.ui.viewModels.ProfileViewModel

class ReportFragment : BaseFragment<BaseFragmentToolbarContentBottomBarBinding>() {

    val viewModel: ProfileViewModel by activityViewModels()

    val reasonId: Int by lazy {
        // Throws if the fragment has no arguments at all; a bundle that lacks the key makes getInt
        // return 0 instead of throwing.
        arguments?.getInt("ReasonIdTag") ?: throw Exception("")
    }

    /**
     * Starts inactive, to match the empty comment below.
     */
    val buttonState = mutableStateOf(ActiveState.NOT_ACTIVE)
    val commentState = mutableStateOf("")

    override fun getLayout(): (LayoutInflater, ViewGroup?, Boolean) -> BaseFragmentToolbarContentBottomBarBinding =
        BaseFragmentToolbarContentBottomBarBinding::inflate

    override fun getScreenConfig(): ScreenConfig =
        ScreenConfig(false)

    override fun onViewCreated() {

        binding.toolbar.setContent {
            ToolbarFactory.showSimpleToolbar({ goBack() }, stringResource(R.string.report))
        }

        binding.content.setContent {
            // remember hands back the fragment-owned state objects themselves, so edits in the
            // form change the state held on the fragment.
            val rememberedButtonState = remember { buttonState }
            val rememberedComment = remember { commentState }
            ReportFormContent(rememberedButtonState, rememberedComment)
        }

        binding.bottomBar.setContent {
            // ReportScreenContent(...) yields a function, which is called immediately to compose
            // the bottom bar.
            ReportScreenContent(this@ReportFragment)()
        }
    }
}
