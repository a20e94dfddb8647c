/*
 * Shows the profile tasks screen: the content area lists tasks with their progress, and the bottom
 * bar holds one button that logs which tasks are done and then leaves the screen. bindViews builds
 * two separate Compose trees on the binding. The content tree gathers onboarding state, session
 * task progress and the user profile for TasksScreen.Content, while the bottom bar observes its
 * own progress source.
 */
package profile.tasks

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.remember
import androidx.fragment.app.activityViewModels
import app.content.Button as AppButton
import app.content.ButtonContainer as AppButtonContainer
import app.fragment.ScreenConfig
import app.feed2.postActionsToActivity
import tasks.Task
import app.text.UiText
import app.ui.loading.observeAsState
import app.ui.singletons.StateDisplay
import app.viewmodel.coroutines.SessionsTasksProgressCoroutine
import app.viewmodel.coroutines.loadOnBoardingState
import basefragment.BaseFragment
import com.quasavik.androidapp.R
import com.quasavik.androidapp.databinding.BaseFragmentContentBottomBarBinding
import com.quasavik.androidapp.ui.viewModels.ProfileViewModel
import analytics.AnalyticsEvent
import onboarding.TaskLauncher

class ProfileTasksFragment : BaseFragment<BaseFragmentContentBottomBarBinding>() {
    /**
     * Scoped to the hosting activity rather than this fragment, so isTasksTriggered and the
     * onboarding state are shared with other fragments of that activity.
     */
    private val viewModel: ProfileViewModel by activityViewModels()

    /**
     * Tells the base class how to inflate the layout that holds the content and bottom bar Compose
     * views; all three arguments pass straight to the generated inflate.
     */
    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> BaseFragmentContentBottomBarBinding {
        return {
            inflater,
            container,
            attachToRoot ->
            BaseFragmentContentBottomBarBinding.inflate(inflater, container, attachToRoot)
        }
    }



    override fun getUiConfig(): ScreenConfig {
        return ScreenConfig(showBottomNavigationBar = true)
    }

    override fun bindViews() {
        // Reset every time the views are bound, before any content is composed.
        viewModel.isTasksTriggered.value = false
        binding.content.setContent {
            // Called inside the composable body, so it runs on the first composition and again on
            // each recomposition of this lambda.
            viewModel.loadOnBoardingState(false)
            val currentProgress = viewModel.onBoardingState.observeAsState()
            // A new progress source is created here; the bottom bar creates its own separate
            // instance.
            val newProgress = app.viewmodel.coroutines.SessionsTasksProgressCoroutine().observeAsState()
            val profileLoadState = viewModel.getUserProfile().observeAsState()
            // remember keeps one lambda across recompositions, so TasksScreen gets the same click
            // handler each time; it passes this fragment and true to TaskLauncher.
            val onTaskClick = remember {
                { task: Task ->
                    TaskLauncher.launch(this, task, true)
                }
            }
            TasksScreen.Content(
                profileLoadState = profileLoadState,
                onTaskClick = onTaskClick,
                currentProgress = currentProgress,
                newProgress = newProgress
            )
        }

        binding.bottomBar.setContent {
            // StateDisplay hands the unwrapped progress to content, and the button and its
            // analytics flags are built from that value.
            app.viewmodel.coroutines.SessionsTasksProgressCoroutine().observeAsState().StateDisplay(content = { newProgress ->
                AppButtonContainer {
                    // Each flag is true once its counter reaches 1; for example, selfPostCount 0
                    // gives is_first_post false and 3 gives true. The event is posted before
                    // handleBackPress closes the screen.
                    AppButton(
                        text = UiText.fromResource(R.string.got_it_2),
                        onClick = {
                            postActionsToActivity(
                                AnalyticsEvent.ClickEvent.CategoryClickEvent(
                                    additionalInformation = mapOf(
                                        "is_fill_profile" to (newProgress.profileFilled >= 1),
                                        "is_contact_price" to (newProgress.contactConstChange >= 1),
                                        "is_membership" to (newProgress.addedMemberships >= 1),
                                        "is_first_post" to (newProgress.selfPostCount >= 1),
                                        "is_share_link" to (newProgress.profileShareCount >= 1),
                                    ),
                                    eventName = "click_got_it",
                                    contentView = "creators_tasks"
                                ),
                            )
                            handleBackPress()
                        }
                    )
                }
            })
        }


    }

    companion object {
        /**
         * Constant 0, readable without an instance.
         */
        val tabIndex = 0
    }

}
