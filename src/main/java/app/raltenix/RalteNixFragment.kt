/*
 * Hosts a request-card screen. It reads a CardData from its arguments, then fills three Compose
 * views: ProfileCheckContent in the toolbar, the comments screen in the content area, and the send
 * bar at the bottom. The view models are all activity-scoped. ralteNixViewModel is resolved
 * through delegation, while the others are kept as Lazy holders. isNavigating decides whether the
 * header is shown, and contentAdapter and commentsFlow keep the comments paging state.
 */
package app.raltenix

import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.mutableStateOf
import androidx.fragment.app.activityViewModels
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import membership5.CardData
import basefragment.BaseFragment
import app.fragment.ScreenConfig
import app.model.request.MediaResponseComment
import app.viewmodel.coroutines.PaginationData
import com.quasavik.androidapp.databinding.BaseFragmentToolbarContentBottomBarBinding
import com.quasavik.androidapp.ui.viewModels.BottomNavigationViewModel
import com.quasavik.androidapp.ui.viewModels.ProfileViewModel
import com.quasavik.androidapp.ui.viewModels.RalteNixViewModel
import com.quasavik.androidapp.ui.viewModels.VideoPlayerViewModel
import com.quasavik.androidapp.ui.viewModels.configViewModel.ConfigViewModel

class RalteNixFragment : BaseFragment<BaseFragmentToolbarContentBottomBarBinding>() {

    val ralteNixViewModel by activityViewModels<RalteNixViewModel>()

    /**
     * These properties hold the Lazy itself, so callers read .value to obtain the view model.
     */
    val profileVm = activityViewModels<ProfileViewModel>()
    val bottomNavVm = activityViewModels<BottomNavigationViewModel>()
    val videoPlayerVm = activityViewModels<VideoPlayerViewModel>()
    val configVm = activityViewModels<ConfigViewModel>()
    val requestArgs: CardData by lazy {
        val bundle = arguments
        val serializable = if (bundle != null) {
            // API 33 and above use the typed overload; older versions fall back to the deprecated
            // untyped call.
            if (Build.VERSION.SDK_INT >= 33) {
                @Suppress("UNCHECKED_CAST")
                bundle.getSerializable("RequestIdTag", Any::class.java as Class<java.io.Serializable>)
            } else {
                @Suppress("DEPRECATION")
                bundle.getSerializable("RequestIdTag")
            }
        } else {
            null
        }
        // Missing arguments or a missing RequestIdTag entry throw here. A lazy whose initializer
        // throws is not marked initialized, so the next access runs it again.
        if (serializable == null) throw Exception()
        // Throws ClassCastException if the stored value is not a CardData.
        serializable as CardData
    }
    val isNavigating = mutableStateOf(false)
    var contentAdapter: PaginationData<MediaResponseComment>? = null
    /** The comments pager that [contentAdapter]'s items collect; each new view collects it again. */
    var commentsFlow: Flow<PagingData<MediaResponseComment>>? = null

    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> BaseFragmentToolbarContentBottomBarBinding {
        return BaseFragmentToolbarContentBottomBarBinding::inflate
    }

    override fun getUiConfig(): ScreenConfig {
        return ScreenConfig(false)
    }

    public override fun bindViews() {
        // This is the first read of requestArgs, so bad arguments throw during bindViews, before
        // any view is set.
        if (requestArgs.owner == null) onBackPressed()
        binding.toolbar.setContent { ProfileCheckContent(this).invoke() }
        binding.content.setContent { CommentsScreenContent(this).invoke() }
        binding.bottomBar.setContent { CommentsSendBarContent(this).invoke() }
    }

    companion object {
        const val START_TAB = 0
    }
}
