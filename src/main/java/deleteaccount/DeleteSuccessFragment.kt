/*
 * Shows the confirmation screen after an account is deleted. It has a check icon that fades in, a
 * heading, and a message that includes the email read from the fragment arguments. Its single OK
 * button hands the main activity to openStartScreen.
 */
package deleteaccount

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.content.Button
import com.quasavik.androidapp.R
import com.quasavik.androidapp.databinding.BaseFragmentContentBottomBarBinding
import app.fragment.ScreenConfig
import session.openStartScreen
import app.text.UiText
import app.design.ColorPalette
import typography.ResourceText

internal class DeleteSuccessFragment : BaseToolbarFragment<BaseFragmentContentBottomBarBinding>() {

    /**
     * The email is read once, on first access, from the "EmailTag" argument. It is null when there
     * are no arguments or no such key, and the message then uses the literal "your email".
     */
    private val emailTag by lazy { arguments?.getString("EmailTag") }

    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> BaseFragmentContentBottomBarBinding {
        return BaseFragmentContentBottomBarBinding::inflate
    }

    override fun createSpec(): ScreenConfig = ScreenConfig(false)

    override fun setupContent() {
        binding.topContent.setContent { DeleteSuccessContent() }
        binding.bottomContent.setContent { DeleteSuccessBottomBar() }
    }

    @Composable
    private fun ColumnScope.AnimatedCheckIcon() {
        // Starts hidden and is switched to visible at once, so the icon fades in
        val visibleState = remember { MutableTransitionState(false).apply { targetState = true } }
        // The fade-in starts after a 150 ms delay and lasts 1000 ms, so the icon is fully shown
        // about 1150 ms after first composition. The exit fade never plays because nothing sets
        // the state back to false.
        AnimatedVisibility(
            visibleState = visibleState,
            modifier = Modifier
                .size(72.dp)
                .align(Alignment.CenterHorizontally),
            enter = fadeIn(animationSpec = tween(durationMillis = 1000, delayMillis = 150)),
            exit = fadeOut()
        ) {
            // The image repeats the 72 dp size and horizontal centring inside the
            // AnimatedVisibility's own 72 dp box.
            val icon = painterResource(R.drawable.ic_checked_round)
            Image(
                painter = icon,
                contentDescription = null,
                modifier = Modifier
                    .size(72.dp)
                    .align(Alignment.CenterHorizontally)
            )
        }
    }

    @Composable
    private fun DeleteSuccessContent() {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
        ) {
            // The column stacks the icon, then the heading 32 dp below it, then the message 16 dp
            // below the heading, all centred.
            AnimatedCheckIcon()
            Text(
                text = stringResource(R.string.account_deleted),
                modifier = Modifier
                    .padding(top = 32.dp)
                    .align(Alignment.CenterHorizontally),
                color = ColorPalette.textColor,
                fontSize = 28.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
            // The email, or its fallback, is passed as the format argument of
            // success_account_deleted.
            ResourceText(
                text = UiText.resource(R.string.success_account_deleted, emailTag ?: "your email"),
                color = ColorPalette.textColor,
                fontSize = 17.sp,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .padding(top = 16.dp)
                    .align(Alignment.CenterHorizontally)
            )
        }
    }

    @Composable
    private fun DeleteSuccessBottomBar() {
        Button(
            text = UiText.resource(R.string.ok),
            onClick = { openStartScreen(mainActivity) },
            modifier = Modifier.fillMaxWidth()
        )
    }
}
