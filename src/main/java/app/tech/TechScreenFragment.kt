/*
 * Shows TechScreen in the binding's content area and, for AppUpdate only, a separate button in the
 * bottom bar. The screen type and the system-button flag are read lazily from the arguments, so
 * both must be set before bindViews or getUiConfig runs. The content button's onRetry dispatches
 * on the type: an ApiProblem chooses a step from its TechAction, and any other type restarts the
 * host activity.
 */
package app.tech

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import androidx.fragment.app.activityViewModels
import app.content.Button
import app.flow.getCurrentTabRouter
import app.flow.restartActivity
import basefragment.BaseFragment
import app.fragment.ScreenConfig
import app.resources.StringResource
import app.ui.state.ActiveState
import com.quasavik.androidapp.databinding.BaseFragmentContentBottomBarBinding
import com.quasavik.androidapp.ui.viewModels.ProfileViewModel

class TechScreenFragment : BaseFragment<BaseFragmentContentBottomBarBinding>() {
    companion object {
        const val NO_FLAGS = 0
    }

    /**
     * Throws on first access if arguments are null or hold no TechScreenType under this key,
     * because null cannot be cast to the non-null type.
     */
    private val techScreenType : TechScreenType by lazy {
        arguments?.getSerializable("TechScreenTypeTag") as TechScreenType
    }

    fun getScreenType() : TechScreenType {
        return techScreenType
    }

    /**
     * Throws only when arguments are null. A bundle without the key gives false, the Bundle
     * default, and getUiConfig then passes true for both ScreenConfig values.
     */
    private val hideSystemButtons by lazy {
        arguments?.getBoolean("isHideSystemButtonsTag") ?: throw Exception("no arg")
    }

    override fun createBindingInflater() = BaseFragmentContentBottomBarBinding::inflate

    override fun bindViews() {
        binding.content.setContent {
            TechScreen(
                getScreenType(),
                onRetry = {
                    when (val screenType = getScreenType()) {
                        is TechScreenType.ApiProblem -> {
                            // Only ApiProblem carries a TechAction. Every other type falls
                            // through to the activity restart.
                            when (screenType.actionOnTryAgain) {
                                is TechAction.Retry -> {
                                    // The view model is scoped to the host activity, so the
                                    // refresh goes to the same instance that the activity and its
                                    // other fragments get.
                                    val profileViewModel by activityViewModels<ProfileViewModel>()
                                    profileViewModel.refreshMyUserProfile(null)
                                }
                                is TechAction.OpenUpdate -> {
                                    requireHostActivity().restartActivity()
                                }
                                is TechAction.ContactSupport -> {
                                    requireHostActivity().getCurrentTabRouter().router.exit()
                                }
                            }

                        }
                        else -> {
                            requireHostActivity().restartActivity()
                        }
                    }
                }
            )
        }

        // For every type except AppUpdate the bottom bar stays empty, because TechScreen already
        // shows the button for those types.
        binding.bottomBar.setContent {
            if(getScreenType() is TechScreenType.AppUpdate) {
                // remember keeps one ACTIVE state holder across recompositions, so a change made
                // through it is not reset when the bar redraws.
                val state = remember { mutableStateOf(ActiveState.ACTIVE) }

                Button(
                    modifier = Modifier.padding(16.dp),
                    text = StringResource.fromRes(getScreenType().buttonTextRes),
                    state = state,
                    onClick = StateChangeHandler(this),
                )

            }
        }

    }

    fun setupObservers() {
    }

    override fun getUiConfig(): ScreenConfig {
        return ScreenConfig(
            !hideSystemButtons,
            !hideSystemButtons,
        )
    }
}
