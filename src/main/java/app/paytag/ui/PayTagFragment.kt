/*
 * Shows a pay-tag info screen for the PayTagResponse passed in the fragment arguments, with a
 * bottom button that navigates back. The fragment inflates a layout with two Compose hosts.
 * bindViews fills the content host with PayTagContent and the bottom bar with the button, and
 * reading the response there triggers the lazy argument lookup.
 */
package app.paytag.ui

import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.resources.StringResource
import app.fragment.ScreenConfig
import app.paytag2.PayTagResponse
import app.content.Button
import basefragment.BaseFragment
import com.quasavik.androidapp.R
import com.quasavik.androidapp.databinding.BaseFragmentContentBottomBarBinding

class PayTagFragment : BaseFragment<BaseFragmentContentBottomBarBinding>() {

    /**
     * This is read lazily on first use and throws Exception("no args") if the arguments are
     * missing, the "PayTagResponseTag" key is absent or the value is not a PayTagResponse. So the
     * fragment must be created with that argument before bindViews runs.
     */
    private val payTagResponse by lazy {
        (arguments?.let {
            // On API 33 and above the typed getSerializable overload is used. Older versions use
            // the untyped call and a safe cast.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable("PayTagResponseTag", PayTagResponse::class.java)
            } else {
                it.getSerializable("PayTagResponseTag") as? PayTagResponse
            }
        } as? PayTagResponse) ?: throw Exception("no args")
    }

    override fun createBindingInflater(): (inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) -> BaseFragmentContentBottomBarBinding =
        BaseFragmentContentBottomBarBinding::inflate

    override fun getUiConfig(): ScreenConfig = ScreenConfig()

    override fun bindViews() {
        binding.content.setContent {
            PayTagContent(payTagResponse)
        }
        binding.bottomBar.setContent {
            Button(
                text = StringResource.fromRes(R.string.got_it_2),
                onClick = {
                    navigateBack()
                },
                modifier = Modifier.padding(16.dp)
            )
        }
    }
}
