/*
 * Hosts the screen for editing a profile's chat and offers. bindViews fills the toolbar and
 * content areas with Compose content that is handed this fragment. The fragment holds the screen's
 * state as Compose mutable states, which that content and ProfileCommunicationsSyncAction read;
 * the save action also reads chatSource.
 */
package app.garmebex

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.mutableStateOf
import androidx.fragment.app.activityViewModels
import app.communication.CommunicationResponseV3
import app.communication.CommunicationTypeAndData
import app.fragment.ScreenConfig
import profilesettings.BaseBindingFragment
import app.user.UserResponse
import com.quasavik.androidapp.databinding.BaseFragmentToolbarContentBinding
import com.quasavik.androidapp.ui.viewModels.ProfileViewModel

class ProfileFragment : BaseBindingFragment<BaseFragmentToolbarContentBinding>() {

    override fun createBindingInflater(): (inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) -> BaseFragmentToolbarContentBinding {
        return BaseFragmentToolbarContentBinding::inflate
    }

    override fun getUiConfig(): ScreenConfig {
        return ScreenConfig(isPossibleShowOnMaintenancePage = false)
    }

    val profileViewModel: ProfileViewModel by activityViewModels()

    val isRefreshing = mutableStateOf(false)
    val searchQuery = mutableStateOf("")
    /**
     * Holds the offers in display order; saving checks each offer's price and sends this order.
     */
    val communications = mutableStateOf<List<CommunicationResponseV3>>(emptyList())


    /**
     * A plain field, not Compose state: it holds the loaded user whose chat entry updateChat
     * compares with selectedChat, and while it is null no chat request is sent.
     */
    var chatSource: UserResponse? = null
    /**
     * Null means no chat is chosen; saving then turns an existing chat entry into a disabled copy.
     */
    val selectedChat = mutableStateOf<CommunicationTypeAndData?>(null)
    /** The chat price as typed in the chat section (digits only). */
    val costState = mutableStateOf("")

    /** The toolbar's Save: checks the prices, then saves the chat entry and the offers' order. */
    fun onSaveClick() = ProfileCommunicationsSyncAction(this).invoke()

    override fun bindViews() {
        binding.toolbar.setContent {
            GarmeBexTopBarContent(this)()
        }
        binding.content.setContent {
            GarmeBexContent(fragment = this)()
        }
    }
}
