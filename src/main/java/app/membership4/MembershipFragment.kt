/*
 * Hosts the add-benefit screen in two compose views, a toolbar and a content area, which share the
 * input text and error state held by the fragment. The content shows idea names from
 * viewModel.purchaseEvent and hides any idea already in the applied list read from the arguments.
 * The toolbar action and an idea pick both go through saveBenefit, which validates the text,
 * appends it to viewModel.errorMessage and leaves the screen.
 */
package app.membership4

import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.fragment.app.activityViewModels
import com.quasavik.androidapp.R
import profilesettings.BaseBindingFragment
import app.fragment.ScreenConfig
import app.toolbar.BackButtonToolbar
import com.quasavik.androidapp.databinding.BaseFragmentToolbarContentBinding
import app.ui.validation.InputError
import app.ui.validation.clearError
import app.ui.validation.reset
import com.quasavik.androidapp.ui.viewModels.MembershipViewModel
import app.viewmodel.coroutines.MembershipBenefitsLoader
import viewmodelutil.launchInScope
import java.io.Serializable

internal class MembershipFragment : BaseBindingFragment<BaseFragmentToolbarContentBinding>() {

    /**
     * Both compose views share this, so text typed in the content is what the toolbar action
     * saves.
     */
    private val benefitInput = mutableStateOf("")
    private val inputError = mutableStateOf<InputError?>(null)
    private val viewModel: MembershipViewModel by activityViewModels()
    /**
     * Read once, on first access during the first content composition. A missing bundle or key
     * yields null and throws IllegalStateException, and the cast does not check the element type.
     */
    private val appliedBenefits: List<String> by lazy {
        @Suppress("UNCHECKED_CAST")
        (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable(
                "ListOfAppliedBenefitsTag", Serializable::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            arguments?.getSerializable("ListOfAppliedBenefitsTag")
        } as List<String>?)
            ?: throw IllegalStateException("")
    }

    override val bindingInflater: (
        LayoutInflater,
        ViewGroup?,
        Boolean
    ) -> BaseFragmentToolbarContentBinding
        get() = BaseFragmentToolbarContentBinding::inflate

    // The app's frame adds no common padding: the screen's own config is the default one.
    override fun getUiConfig() = ScreenConfig()

    private fun saveBenefit() {
        // Blank text such as three spaces, or text over 255 characters, stops here without saving.
        // Text of exactly 255 characters passes.
        if (benefitInput.value.isBlank() || benefitInput.value.length > 255) {
            inputError.clearError()
            return
        }

        viewModel.errorMessage.add(benefitInput.value)
        onBackPressed()
    }

    override fun bindViews() {
        binding.toolbarView.setContent {
            BackButtonToolbar(
                onBack = { onBackPressed() },
                title = stringResource(R.string.add_new_benefits),
                fontWeight = FontWeight.Medium,
                onAction = { saveBenefit() }
            )
        }

        binding.contentView.setContent {
            // remember keeps one derived state across recompositions, and derivedStateOf reruns
            // its block when snapshot state read inside it changes.
            val ideaBenefits = remember {
                derivedStateOf {
                    // When there are no events yet, the loader is launched and an empty name list
                    // is returned for now.
                    viewModel.purchaseEvent.takeIf { currentValue ->
                        currentValue.isEmpty()
                    }?.run {
                        viewModel.launchInScope(MembershipBenefitsLoader(viewModel))
                    }
                    viewModel.purchaseEvent.map { eventBenefit ->
                        eventBenefit.name
                    }
                }
            }
            AddBenefitsScreen(
                ideaBenefits = ideaBenefits,
                text = benefitInput,
                onTextEntered = { text ->
                    benefitInput.value = text
                    inputError.reset()
                },
                textError = inputError,
                onIdeaSelected = { benefit ->
                    benefitInput.value = benefit
                    saveBenefit()
                },
                listOfAppliedBenefits = appliedBenefits
            )
        }
    }

    companion object
}
