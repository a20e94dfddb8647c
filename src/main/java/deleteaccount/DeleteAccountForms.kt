package deleteaccount

import androidx.compose.runtime.Composable
import androidx.viewbinding.ViewBinding
import app.banners.BannersResponse
import app.banners.MembersCount
import app.fragment.ScreenConfig
import basefragment.BaseFragment
import com.quasavik.androidapp.databinding.BaseFragmentContentBottomBarBinding
import com.quasavik.androidapp.databinding.BaseFragmentToolbarContentBottomBarBinding

/** BaseFragment in the form this package's screens override: [createSpec] is its window set-up, [setupContent] sets its views. */
abstract class BaseToolbarFragment<VB : ViewBinding> : BaseFragment<VB>() {
    abstract fun createSpec(): ScreenConfig
    abstract fun setupContent()
    override fun getUiConfig() = createSpec()
    override fun bindViews() = setupContent()
}

/** The layouts' compose slots under the names this package's screens use. */
internal val BaseFragmentToolbarContentBottomBarBinding.topContent get() = toolbar
internal val BaseFragmentToolbarContentBottomBarBinding.dialogContent get() = content
internal val BaseFragmentToolbarContentBottomBarBinding.bottomContent get() = bottomBar
internal val BaseFragmentContentBottomBarBinding.topContent get() = content
internal val BaseFragmentContentBottomBarBinding.bottomContent get() = bottomBar

/** The delete-account text (app.account.DeleteAccountScreen) as DeleteAccountFragment calls it: [onConfirm] is its mail link. */
@Composable
fun DeleteAccountScreen(onConfirm: () -> Unit) = app.account.DeleteAccountScreen(onMailClick = onConfirm)

/** A membership's subscribers as the delete check reads them: the server's `members`. */
internal val BannersResponse.subscribers: MembersCount get() = members ?: MembersCount(0, 0)
