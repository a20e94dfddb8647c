/*
 * Hosts the likes screen in a fragment with a toolbar and content area, each rendered through
 * Compose. It shares three activity-scoped view models with the composables and handlers in this
 * package. It also exposes the media item passed in its arguments. pagingItems holds the paging
 * state, which LikesContent creates on first composition and reuses afterwards.
 */
package likes

import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.quasavik.androidapp.databinding.BaseFragmentToolbarContentBinding
import com.quasavik.androidapp.ui.viewModels.BottomNavigationViewModel
import com.quasavik.androidapp.ui.viewModels.ProfileViewModel
import com.quasavik.androidapp.ui.viewModels.RalteNixViewModel
import app.membership.MembershipUser
import java.io.Serializable
import membership5.MediaResponseItem
import app.viewmodel.coroutines.PaginationData

class LikesFragment : BaseFragment<BaseFragmentToolbarContentBinding>() {

    /**
     * activityViewModels gives the activity's instances, so state is shared with other fragments
     * of the same activity.
     */
    val ralteNixViewModel: RalteNixViewModel by activityViewModels()

    val profileViewModel: ProfileViewModel by activityViewModels()

    val bottomNavigationViewModel: BottomNavigationViewModel by activityViewModels()

    /**
     * The item is read from the fragment arguments on first access.
     */
    val mediaResponseItem by lazy {
        val bundle = arguments
        val serializable = if (bundle != null) {
            // On API 33 and higher, the typed getSerializable overload is used. Older versions
            // fall back to the deprecated untyped call.
            if (Build.VERSION.SDK_INT >= 33) {
                bundle.getSerializable("MediaResponseItemTag", Serializable::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getSerializable("MediaResponseItemTag")
            }
        } else {
            null
        }
        (serializable ?: throw Exception()) as MediaResponseItem
    }

    /**
     * This stays null until LikesContent first composes, and then keeps the first PaginationData
     * it stores.
     */
    var pagingItems : PaginationData<MembershipUser>? = null

    override fun getBindingInflater(): (inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean) -> BaseFragmentToolbarContentBinding = BaseFragmentToolbarContentBinding::inflate

    /**
     * The toolbar and the content are set as two separate Compose trees, each given this fragment.
     */
    override fun setupContent() {
        binding.toolbar.setContent {
            LikesToolbarContent(this@LikesFragment)
        }

        binding.content.setContent {
            LikesContent(this@LikesFragment)
        }
    }

    companion object {
        const val DEFAULT_OFFSET = 0
    }

}
