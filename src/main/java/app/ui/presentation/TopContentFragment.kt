/*
 * Full-screen presentation with the bottom navigation hidden. The content area shows
 * PresentationContent's composable, and the bottom bar holds one button. That button marks the
 * presentation as seen in shared preferences, then goes back. sessionManager has to be injected
 * before the button is tapped, or the lateinit access throws.
 */
package app.ui.presentation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.Modifier
import androidx.core.content.edit
import app.content.Button
import com.quasavik.androidapp.databinding.BaseFragmentContentBottomBarBinding
import app.fragment.ScreenConfig
import app.prefs.SessionManager
import app.resources.StringResource
import app.ui.modifier.px
import app.ui.fragments2.BaseBindingFragment
import com.quasavik.androidapp.R
import javax.inject.Inject

class TopContentFragment :  BaseBindingFragment<BaseFragmentContentBottomBarBinding>() {

    /**
     * Its prefs hold the TOP_CONTENT_PRESENTATION_SHOW flag that the button sets.
     */
    @Inject lateinit var sessionManager: SessionManager

    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> BaseFragmentContentBottomBarBinding = BaseFragmentContentBottomBarBinding::inflate

    override fun getUiConfig(): ScreenConfig = ScreenConfig(
        showBottomNavigationBar = false
    )

    override fun bindViews() {
        // Both areas are Compose hosts from the binding, filled once when the views are bound.
        binding.content.setContent(PresentationContent.contentComposable)
        binding.bottomBar.setContent {
            // The flag defaults to false when absent and is written only when not yet true. Back
            // navigation runs either way.
            Button(
                text = StringResource.fromRes(R.string.got_it_2),
                onClick = {
                    if (!sessionManager.prefs.getBoolean(
                        "TOP_CONTENT_PRESENTATION_SHOW",
                        false
                    )) sessionManager.prefs.edit {
                        // The edit extension applies the change asynchronously by default.
                        putBoolean("TOP_CONTENT_PRESENTATION_SHOW", true)
                    }
                    handleBackPress()
                },
                modifier = Modifier.px(16)
            )
        }
    }
}
