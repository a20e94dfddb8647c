/*
 * Fragment built on a view-binding layout with two Compose hosts: the content area shows the
 * introduction and the bottom bar holds one confirm button. The content chain runs from
 * PresentationPreviewHolder.content to bottomBar and then to PresentationScreenHolder.content.
 * Tapping the button wraps ScreenCreators.next with ScreenUtils.replaceScreen and navigates with
 * NavigationType.Replace. bindViews reads binding, so it can run only after the layout has been
 * inflated.
 */
package app.ui.hilt

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.Modifier
import app.content.ButtonContainer as AppButtonContainer
import app.content.Button
import app.feed2.navigateTo
import app.navigation.Screen.ScreenUtils
import app.navigation2.NavigationType
import com.quasavik.androidapp.R
import com.quasavik.androidapp.databinding.BaseFragmentContentBottomBarBinding
import app.fragment.ScreenConfig
import app.resources.StringResource
import screens.ScreenCreators

/**
 * 底部提示栏组件Fragment
 *
 * 在内容区显示功能介绍信息，在底部栏显示确认按钮
 */

internal class BottomBarFragment : BaseFragment<BaseFragmentContentBottomBarBinding>() {

    /** 配置界面UI */
    override fun getUiConfig(): ScreenConfig = ScreenConfig(false)

    /**
     * The generated inflate reference already matches the (inflater, parent, attachToParent)
     * signature, so it can be returned directly.
     */
    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> BaseFragmentContentBottomBarBinding =
        BaseFragmentContentBottomBarBinding::inflate

    override fun bindViews() {
        // This passes the holder's lambda, which calls bottomBar and so renders
        // PresentationScreenHolder's introduction.
        binding.content.setContent(
            content = PresentationPreviewHolder.content
        )
        binding.bottomBar.setContent {
            // 确认按钮：点击后以替换方式导航到下一个页面
            AppButtonContainer(
                content = {
                    Button(
                        text = StringResource.fromRes(R.string.got_it_2),
                        onClick = {
                            val screen = ScreenUtils.replaceScreen(
                                ScreenCreators.next
                            )
                            this@BottomBarFragment.navigateTo(screen, type = NavigationType.Replace)
                        },
                        modifier = Modifier
                    )
                }
            )
        }
    }
}
