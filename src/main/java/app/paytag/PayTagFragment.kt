/*
 * Shows one pay tag's screen. The fragment reads a serialized PayTagResponse from its arguments
 * and uses that tag's id to load fresh tag info through the activity-shared PayTagsViewModel. Only
 * when that result arrives does it fill the toolbar and content views with Compose. It also builds
 * two paging flows, one for cards and one for users, from the same id and caches them in the view
 * model's scope. The toolbar's help and plus actions stop video playback before they navigate or
 * open the profile dialog.
 */
package app.paytag

import android.content.Intent
import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import app.feed2.observeLiveData
import app.feed2.navigateTo
import app.feed2.openProfileDialog
import app.image2.AsyncImage
import app.model.response.DataResponse
import app.paytag2.PayTagResponse
import app.paytag2.PayTagType
import app.result.NetworkResult
import app.toolbar.MyToolbar
import app.ui.common.backButton
import app.ui.common.styledLabel
import app.ui.icons.IconImage as drawIcon
import app.ui.loading.createRoundClickable
import app.screens.PayTagResponseNavigation
import com.quasavik.androidapp.R
import com.quasavik.androidapp.databinding.BaseFragmentToolbarContentBinding
import com.quasavik.androidapp.ui.viewModels.PayTagsViewModel
import com.quasavik.androidapp.ui.viewModels.ProfileViewModel
import com.quasavik.androidapp.ui.viewModels.RalteNixViewModel
import com.quasavik.androidapp.ui.viewModels.VideoPlayerViewModel
import com.quasavik.androidapp.ui.viewModels.configViewModel.ConfigViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import app.viewmodel.coroutines.LoadPayTagInfoCoroutine
import app.viewmodel.coroutines.PayTagCardsSourceFactory
import app.viewmodel.coroutines.PayTagUsersSourceFactory
import app.viewmodel.ViewModelLauncher

class PayTagFragment : BaseFragment2<BaseFragmentToolbarContentBinding>() {
    override val bindingInflater: (LayoutInflater, ViewGroup, Boolean) -> BaseFragmentToolbarContentBinding
        get() = { inflater, parent, attach ->
            BaseFragmentToolbarContentBinding.inflate(
                inflater, parent, attach
            )
        }

    /**
     * Read once, on first access. API 33 and newer use the typed getSerializable, and older
     * versions use an untyped read with a safe cast. Missing arguments or a value of another type
     * both end in the "no args" exception. Any of tagsFlow, topicsFlow or loadingState can trigger
     * it.
     */
    private val tagResponse by lazy {
        arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable("PayTagResponseTag", PayTagResponse::class.java)
            } else {
                it.getSerializable("PayTagResponseTag") as? PayTagResponse
            }
        } ?: throw Exception("no args")
    }

    /**
     * These are activity-scoped, so other fragments of the same activity share these instances and
     * their state.
     */
    internal val payTagsViewModel: PayTagsViewModel by activityViewModels()
    internal val profileViewModel: ProfileViewModel by activityViewModels()
    internal val videoPlayerViewModel: VideoPlayerViewModel by activityViewModels()
    internal val ralteNixViewModel: RalteNixViewModel by activityViewModels()
    private val configViewModel: ConfigViewModel by activityViewModels()

    /**
     * The Pager is created lazily and requests pages of 10 items, with a first load of 10.
     * cachedIn ties the cached pages to the view model's scope rather than to this fragment.
     * flowOn moves the upstream paging work to Dispatchers.IO.
     */
    internal val tagsFlow by lazy {
        val model = payTagsViewModel
        Pager(
            PagingConfig(pageSize = 10, initialLoadSize = 10),
            pagingSourceFactory = PayTagCardsSourceFactory(model, tagResponse.id)
        ).flow.cachedIn(model.viewModelScope).flowOn(Dispatchers.IO)
    }

    /**
     * Same paging setup as tagsFlow, but its pages come from PayTagUsersSourceFactory for the same
     * tag id.
     */
    internal val topicsFlow by lazy {
        val model = payTagsViewModel
        Pager(
            PagingConfig(pageSize = 10, initialLoadSize = 10),
            pagingSourceFactory = PayTagUsersSourceFactory(
                model, tagResponse.id
            )
        ).flow.cachedIn(model.viewModelScope).flowOn(Dispatchers.IO)
    }

    /**
     * The LiveData is created first, and LoadPayTagInfoCoroutine is launched with that LiveData as
     * its target. Because the property is lazy, the load starts on first access, which is in
     * observeState, and runs once per fragment instance.
     */
    private val loadingState by lazy {
        val model = payTagsViewModel
        val tagId = tagResponse.id
        ViewModelLauncher.createLiveData<NetworkResult<DataResponse<PayTagResponse>>>().apply {
            ViewModelLauncher.launch(
                model,
                LoadPayTagInfoCoroutine(this, model, tagId, null)
            )
        }
    }

    /**
     * Each emission of loadingState rebuilds both the toolbar and the content from the newly
     * loaded tag.
     */
    override fun observeState() {
        observeLiveData(loadingState) { result ->
            val tag = result.data.data!!
            binding.toolbar.setContent {
                MyToolbar {
                    backButton(
                        modifier = Modifier
                            .align(Alignment.CenterStart)
                            .padding(horizontal = 16.dp),
                        onClick = ::onBackPressed
                    )

                    // Side padding keeps the centered title clear of the action icons
                    val sidePadding = if (tag.payTagType == PayTagType.Tags) 140 else 90
                    // For example, a Tags-type tag gets 140dp on each side and any other type gets
                    // 90dp. The wider value matches the third action icon that only Tags show.
                    Row(
                        modifier = Modifier
                            .align(Alignment.Center)
                            .padding(start = sidePadding.dp, end = sidePadding.dp),
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The thumbnail is drawn only for Topic tags whose media, urls and thumb
                        // all exist and the thumb is not blank.
                        if (tag.payTagType == PayTagType.Topic && !tag.media?.urls?.thumb.isNullOrBlank()) {
                            AsyncImage(
                                tag.media?.urls?.thumb,
                                modifier = Modifier.size(16.dp),
                                loadingModifier = Modifier
                            )
                        }
                        // Tags titles get a "# " prefix, so a title "sale" becomes "# sale". Other
                        // types show the title unchanged.
                        styledLabel(
                            if (tag.payTagType == PayTagType.Tags) "# ${tag.title}" else tag.title,
                            y1.z_2.G,
                            modifier = Modifier
                        )
                    }

                    // The action icons are anchored to the end of the toolbar, with 16dp of
                    // horizontal padding and 25dp between icons.
                    Box(
                        modifier = Modifier
                            .align(Alignment.CenterEnd)
                            .padding(horizontal = 16.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(25.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Sharing sends the tag's ralteNixUrl as plain text through the system
                            // chooser, with no chooser title.
                            drawIcon(R.drawable.ic_share_v2, modifier = Modifier.createRoundClickable(20.dp) {
                                val intent = Intent()
                                intent.action = Intent.ACTION_SEND
                                intent.putExtra(Intent.EXTRA_TEXT, tag.ralteNixUrl)
                                intent.type = "text/plain"
                                startActivity(Intent.createChooser(intent, null))
                            })

                            // Playback is stopped before navigating, so video does not keep
                            // playing behind the screen built from this tag.
                            drawIcon(
                                R.drawable.ic_question, modifier = Modifier.createRoundClickable {
                                    videoPlayerViewModel.stopPlayback()
                                    navigateTo(PayTagResponseNavigation(tag).asScreen())
                                })

                            // Only Tags types get this third icon. It stops playback and then
                            // opens the profile dialog for the tag id, with false as the flag.
                            if (tag.payTagType == PayTagType.Tags) {
                                drawIcon(
                                    R.drawable.ic_plus_in_rectangle,
                                    modifier = Modifier.size(20.dp).createRoundClickable {
                                        videoPlayerViewModel.stopPlayback()
                                        openProfileDialog(this@PayTagFragment, tag.id, false)
                                    })
                            }
                        }
                    }
                }
            }
            // The content receives this fragment along with the loaded tag. Its internal view
            // models and paging flows are visible within the module.
            binding.content.setContent { PayTagScreenContent(this@PayTagFragment, tag) }
        }
    }
}
