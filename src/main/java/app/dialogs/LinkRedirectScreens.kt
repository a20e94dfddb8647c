/*
 * Shows a confirmation dialog before an external link is opened. LinkRedirectDialog stacks a
 * heading, the sentence built by RedirectLinkText and a row of two equal-width buttons. Cancel
 * calls onCancelClick with no argument, and confirm hands the same link string back to
 * onLinkOpenClick. RedirectLinkText places the link between two string resources, styles only the
 * link span, and draws nothing when the link is null. Neither composable holds state, so the
 * caller decides what happens after either callback.
 */
package app.dialogs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.state.ActiveState
import app.ui.state.ButtonConfig
import app.content.Button as AppButton
import app.design.ColorPalette
import app.text.UiText
import app.text.showStyledText
import exoplayer.Style.StyleSpec
import com.quasavik.androidapp.R

@Composable
fun RedirectLinkText(
    link: String?,
    modifier: Modifier = Modifier
) {
    // Nothing to show without a link
    link ?: return

    Text(
        text = buildAnnotatedString {
            append(stringResource(R.string.redirect_to_link_1))
            // pushStyle returns the stack index that pop needs. Everything appended until that
            // pop, which here is only the link, gets this style.
            val index = pushStyle(SpanStyle(fontWeight = y1.z_2.H))
            // The finally pops the style even if appending throws. This keeps the builder's style
            // stack balanced, so the closing fragment is never styled.
            try {
                append(link)
            } finally {
                pop(index)
            }
            append(stringResource(R.string.redirect_to_link_2))
        },
        color = ColorPalette.textPrimary,
        fontSize = 14.sp,
        textAlign = TextAlign.Center,
        modifier = modifier
    )
}

@Composable
fun LinkRedirectDialog(
    link: String,
    onCancelClick: () -> Unit,
    onLinkOpenClick: (String) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        showStyledText(
            text = UiText.fromResource(
                R.string.oh_wait_minute
            ),
            color = ColorPalette.textPrimary,
            fontSize = 17.sp,
            fontWeight = y1.z_2.G,
            textAlign = TextAlign.Center,
            modifier = Modifier.align(Alignment.CenterHorizontally)
        )

        // Here the link is a non-null String, so RedirectLinkText's early return never fires from
        // this call.
        RedirectLinkText(
            link = link,
            modifier = Modifier
                .padding(top = 8.dp)
                .align(Alignment.CenterHorizontally)
        )

        // The row has a fixed 40dp height, and spacedBy puts 13dp between the buttons.
        Row(
            modifier = Modifier
                .padding(top = 24.dp)
                .height(40.dp),
            horizontalArrangement = Arrangement.spacedBy(13.dp)
        ) {
            // Both buttons use weight 1 with fill=true, so they split the free width equally. For
            // example, a 300dp row minus the 13dp gap gives each button 143.5dp.
            AppButton(
                config = ButtonConfig.TextButtonConfig.CloseTextButtonConfig,
                text = UiText.fromResource(
                    R.string.cancel
                ),
                onClick = { onCancelClick() },
                modifier = Modifier.weight(1f, true)
            )

            AppButton(
                text = UiText.fromResource(
                    R.string.yes
                ),
                onClick = { onLinkOpenClick(link) },
                style = StyleSpec.Custom(fontSize = 13.sp),
                initialState = ActiveState.ACTIVE,
                modifier = Modifier.weight(1f, true)
            )
        }
    }
}
