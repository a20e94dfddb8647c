package ui.invite

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.mutableStateOf
import androidx.fragment.app.activityViewModels
import analytics.AnalyticsEvent
import app.content.Button
import app.creators.ScreenStackScreenCreator
import app.feed2.navigateTo
import app.feed2.observeLiveData
import app.feed2.postActionsToActivity
import app.navigation.Screen.ScreenUtils
import app.promocode.showPromoCodeContent
import app.resources.StringResource
import app.ui.validation.InputError
import basefragment.BaseFragment
import com.quasavik.androidapp.R
import com.quasavik.androidapp.databinding.BaseFragmentContentBottomBarBinding
import com.quasavik.androidapp.ui.viewModels.InviteViewModel

/**
 * The invite/promo code screen: the typed code is checked with the server and kept (InviteViewModel.savePromoCode)
 * until the bottom bar applies it for the signed-in account; opened from the settings, it is applied at once.
 */
class InviteFragment : BaseFragment<BaseFragmentContentBottomBarBinding>() {

    /** Where the screen was opened from: registration (sign-up follows) or the settings menu (back to it). */
    enum class OpenSource { Register, Setting }

    private val inviteViewModel: InviteViewModel by activityViewModels()
    private val codeText = mutableStateOf("")
    private val error = mutableStateOf<InputError?>(null)

    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> BaseFragmentContentBottomBarBinding =
        BaseFragmentContentBottomBarBinding::inflate

    override fun bindViews() {
        binding.contentComposeView.setContent { showPromoCodeContent(error, codeText) }
        binding.bottomBarComposeView.setContent {
            Button(text = StringResource.fromRes(R.string.continue_), onClick = { checkCode() })
        }
    }

    private fun checkCode() {
        val code = codeText.value.trim()
        postActionsToActivity(AnalyticsEvent.ClickEvent.PromoCodeClick(code))
        observeLiveData(inviteViewModel.checkInviteCode(code), source = { failure ->
            postActionsToActivity(AnalyticsEvent.ClickEvent.ResultEvent.PromoCodeResult(code, false))
            error.value = InputError.TextInputError(failure.throwable?.message.orEmpty())
        }) {
            postActionsToActivity(AnalyticsEvent.ClickEvent.ResultEvent.PromoCodeResult(code, true))
            inviteViewModel.savePromoCode(code)
            if (arguments?.getSerializable(OPEN_SOURCE_TAG) == OpenSource.Register) {
                navigateTo(ScreenUtils.replaceScreen(ScreenStackScreenCreator))
            } else {
                // Signed in, applied now as the start applies a kept code: the refusal shows under the code, else the
                // profile reloads and the settings show again.
                observeLiveData(inviteViewModel.applyInviteCode(code), source = { failure ->
                    inviteViewModel.savePromoCode(null)
                    error.value = InputError.TextInputError(failure.throwable?.message.orEmpty())
                }) {
                    inviteViewModel.savePromoCode(null)
                    mainActivity.showMessage(1, getString(R.string.invite_code_applied))
                    mainActivity.userViewModel.refreshMyUserProfile(null)
                    navigateBack()
                }
            }
        }
    }

    companion object {
        /** The argument holding the [OpenSource]. */
        const val OPEN_SOURCE_TAG = "OpenSourceTag"
    }
}
