/*
 * Hosts the offer editing screen, which either creates a new offer or edits one passed in the
 * arguments. A serialized offer in the arguments decides the mode and seeds Compose state for
 * type, name, description, price and days. The separate error states start empty. The fragment
 * itself is handed to the toolbar and content composables as their view model, so they read and
 * write these states directly.
 */
package app.offer.edit

import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.mutableStateOf
import androidx.fragment.app.activityViewModels
import app.communication.CommunicationResponseV3
import app.fragment.ScreenConfig
import app.ui.validation.InputError
import com.quasavik.androidapp.R
import com.quasavik.androidapp.databinding.BaseFragmentToolbarContentBottomBarBinding
import com.quasavik.androidapp.ui.viewModels.ProfileViewModel
import profilesettings.BaseBindingFragment

class OfferEditFragment : BaseBindingFragment<BaseFragmentToolbarContentBottomBarBinding>() {
    companion object {
        const val NO_OFFER_ID = 0
    }

    val profileViewModel: ProfileViewModel by activityViewModels()

    /**
     * Read once, on first access, so the arguments must already be set by then. On API 33 and
     * above the typed overload is used; below that, the safe cast returns null when the value is
     * missing or of another type.
     */
    val offerModel by lazy {
        val bundle = arguments
        if (Build.VERSION.SDK_INT >= 33) {
            bundle?.getSerializable("OldOfferTag", CommunicationResponseV3::class.java)
        } else {
            bundle?.getSerializable("OldOfferTag") as? CommunicationResponseV3
        }
    }

    /**
     * A null offer means CreateNew, otherwise Edit. That choice selects the title, success text
     * and analytics names declared below.
     */
    val mode: EditMode by lazy {
        if (offerModel == null) EditMode.CreateNew else EditMode.Edit
    }

    val offerType by lazy { mutableStateOf(offerModel?.communicationType) }

    val isLoading = mutableStateOf(false)

    /**
     * Empty rather than null when creating, so the form field starts blank.
     */
    val offerName by lazy { mutableStateOf(offerModel?.title.orEmpty()) }

    val offerNameError = mutableStateOf<InputError?>(null)

    val description by lazy { mutableStateOf(offerModel?.description.orEmpty()) }

    val descriptionError = mutableStateOf<InputError?>(null)

    /**
     * Stays null for a new offer, so the form starts with no price.
     */
    val price by lazy { mutableStateOf(offerModel?.price?.amountInt) }

    val priceError = mutableStateOf<InputError?>(null)

    /**
     * Falls back to 5 days when creating, or when the loaded offer has no day count.
     */
    val days by lazy { mutableStateOf(offerModel?.daysToComplete ?: 5) }

    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> BaseFragmentToolbarContentBottomBarBinding {
        return BaseFragmentToolbarContentBottomBarBinding::inflate
    }

    override fun getUiConfig(): ScreenConfig {
        return ScreenConfig(showBottomNavigationBar = false)
    }

    /**
     * Both composables receive this fragment, so edits in either one update the same state fields.
     */
    override fun bindViews() {
        binding.toolbar.setContent {
            OfferEditScreenContent(viewModel = this)
        }
        binding.content.setContent {
            OfferEditContent(viewModel = this)
        }
    }

    /**
     * Per-mode resources and analytics strings. The save handlers use saveEventName and
     * analyticsName for events, and successRes for the banner text.
     */
    enum class EditMode(
        val titleRes: Int,
        val successRes: Int,
        val analyticsName: String,
        val saveEventName: String,
    ) {
        CreateNew(
            titleRes = R.string.create_new_offer,
            successRes = R.string.success_create_custom_offer,
            analyticsName = "create_new_offer",
            saveEventName = "click_save_new_offer",
        ),
        Edit(
            titleRes = R.string.edit_offer,
            successRes = R.string.success_edit_custom_offer,
            analyticsName = "edit_offer",
            saveEventName = "click_save_edit_offer",
        ),
    }
}
