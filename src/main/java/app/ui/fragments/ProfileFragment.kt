/*
 * Builds a report-reason screen from three Compose views inside one view-binding layout: a toolbar
 * whose left button goes back, a content area listing reasons loaded through the activity-scoped
 * view model, and a bottom bar with a continue button. The content area and the bottom bar share
 * selectedReasonState and buttonState. Picking a reason in the list updates both, and a continue
 * click then reads them to decide whether to navigate to CardReasonScreen.
 */
package app.ui.fragments

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.activityViewModels
import analytics.AnalyticsEvent
import app.content.Button
import app.feed2.navigateTo
import app.feed2.postActionsToActivity
import app.fragment.ScreenConfig
import app.resources.StringResource
import app.response.ReportReasonResponse
import app.screens.CardReasonScreen
import app.toolbar.showSimpleToolbar
import app.ui.loading.observeAsState
import app.ui.requestcards.getNonZeroInt
import app.ui.state.ActiveState
import app.viewmodel.coroutines.getReportReasons
import com.quasavik.androidapp.R
import com.quasavik.androidapp.databinding.BaseFragmentToolbarContentBottomBarBinding
import com.quasavik.androidapp.ui.viewModels.ProfileViewModel

class ProfileFragment : HiltViewBindingFragment<BaseFragmentToolbarContentBottomBarBinding>() {

    /**
     * activityViewModels scopes the view model to the host activity, so other fragments of that
     * activity get this same instance.
     */
    private val profileViewModel by activityViewModels<ProfileViewModel>()

    /**
     * Starts inactive. ReportReasonsScreen changes it when the selection changes, and the
     * bottom-bar button reads it, which links the two Compose views.
     */
    private val buttonState = mutableStateOf(ActiveState.NOT_ACTIVE)
    /**
     * Holds the chosen reason and stays null until one is picked. The continue handler reads it at
     * click time for both the analytics reasonId and the navigation.
     */
    private val selectedReasonState = mutableStateOf<ReportReasonResponse?>(null)

    override fun createBindingInflater(): BindingInflater<BaseFragmentToolbarContentBottomBarBinding> {
        return BaseFragmentToolbarContentBottomBarBinding::inflate
    }

    override fun getUiConfig() = ScreenConfig(false)

    override fun bindViews() {
        // show toolbar
        binding.toolbarComposeView.setContent {
            showSimpleToolbar(
                onLeftButtonClick = {
                    handleBackPress()
                },
                leftButton = stringResource(R.string.report)
            )
        }

        binding.contentComposeView.setContent {
            // select reason state
            val selectedReason = remember {
                selectedReasonState
            }

            // load reasons when open this page
            val reportReasons = profileViewModel.getReportReasons().observeAsState()
            ReportReasonsScreen(
                reportReasonsLoadingState = reportReasons,
                selectedReason = selectedReason,
                buttonState = buttonState
            )
        }

        binding.bottomBarComposeView.setContent {
            Box(
                modifier = Modifier.padding(16.dp)
            ) {
                Button(
                    text = StringResource.of(resources = R.string._continue),
                    onButtonClick = {
                        postActionsToActivity(
                            fragment = this@ProfileFragment,
                            AnalyticsEvent.ClickEvent.ReportClickEvent.ContinueReportClick(
                                reasonId = selectedReasonState.value?.id,
                                userId = arguments?.getNonZeroInt("UserIdTag"),
                                reporterId = ProfileViewModel.currentProfileId
                            )
                        )
                        // move next screen
                        if (it == ActiveState.ACTIVE) {
                            // Runs only when the state passed to the click handler is ACTIVE.
                            navigateTo(
                                fragment = this@ProfileFragment,
                                screen = CardReasonScreen(
                                    selectedUserId = arguments?.getNonZeroInt(
                                        "UserIdTag"
                                    ),
                                    selectedCardId = arguments?.getNonZeroInt(
                                        "CardIdTag"
                                    ),
                                    selectedReasonId = selectedReasonState.value?.id ?: return@Button
                                )
                            )
                        }
                    },
                    buttonState = buttonState,
                    modifier = Modifier,
                )
            }
        }
    }
}
