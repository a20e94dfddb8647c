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
import com.quasavik.androidapp.R
import javax.inject.Inject

class TopContentFragment :  BaseBindingFragment<BaseFragmentContentBottomBarBinding>() {

    @Inject lateinit var sessionManager: SessionManager

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> BaseFragmentContentBottomBarBinding = BaseFragmentContentBottomBarBinding::inflate

    /**
     * Not added to the back stack, so leaving this screen does not return to it.
     */
    override fun getScreenConfig(): ScreenConfig = ScreenConfig(
        shouldAddToBackStack = false
    )

    override fun bindContent() {
        binding.content.setContent(PresentationContent.contentComposable)
        binding.bottomBar.setContent {
            Button(
                title = StringResource.fromRes(R.string.got_it_2),
                onClick = {
                    if (!sessionManager.prefs.getBoolean(
                        "TOP_CONTENT_PRESENTATION_SHOW",
                        false
                    )) sessionManager.prefs.edit {
                        putBoolean("TOP_CONTENT_PRESENTATION_SHOW", true)
                    }
                    handleBackPress()
                },
                modifier = Modifier.px(16)
            )
        }
    }
}
