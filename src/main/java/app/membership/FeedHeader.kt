/*
 * Draws a 28dp-high feed header with a tappable label on the left, showing the current chat type
 * and a down arrow. When the type is PUBLIC, a button on the right lets the user create a new self
 * post. The composable only reads contentTypeState.value, so it recomposes whenever the caller
 * updates that state. The caller handles the actual filtering, analytics and post creation through
 * the three callbacks.
 */
package app.membership

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import analytics.AnalyticsEvent
import app.chat.type.ChatType
import app.content.Button
import exoplayer.Style.StyleSpec as ButtonTextStyle
import app.design.ColorPalette
import app.ui.TintedIcon
import app.resources.StringResource
import app.ui.loading.clickableWithoutRipple as noRippleClickable
import app.ui.state.ActiveState
import com.quasavik.androidapp.R

@Composable
fun showHeader(
    modifier: Modifier = Modifier,
    onLogAnalyticsEvents: (AnalyticsEvent) -> Unit,
    onContentFilterClick: (ChatType) -> Unit,
    contentTypeState: State<ChatType>,
    onCreateNewSelfPostClick: () -> Unit
){
    // SpaceBetween pins the label to the start and the button to the end; when the button is not
    // shown, the label stays on the left.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(28.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ){
        // A tap first logs ContentFilterClose and then reports ChatType.HIDDEN. It does not report
        // the type currently shown, so the caller decides what HIDDEN means.
        Row(
            modifier = Modifier
                .noRippleClickable {
                    onLogAnalyticsEvents(AnalyticsEvent.ClickEvent.Feed.ContentFilterClose)
                    onContentFilterClick(ChatType.HIDDEN)
                },
            verticalAlignment = Alignment.CenterVertically
        ){
            // The label comes from the current type's labelRes, so changing the state swaps the
            // text.
            Text(
                text = stringResource(contentTypeState.value.labelRes),
                modifier = Modifier,
                color = Color.White,
                fontSize = 17.sp,
                fontWeight = FontWeight.W500,
            )

            TintedIcon(
                iconRes = R.drawable.ic_arrow_down,
                tint = ColorPalette.PRIMARY,
                modifier = Modifier.padding(start = 8.dp),
            )
        }

        //if content type == public then show button
        if (contentTypeState.value == ChatType.PUBLIC) {
            // The button's click lambda ignores the value it receives and only calls
            // onCreateNewSelfPostClick. Its text is looked up through StringResource rather than
            // stringResource.
            Button(
                modifier = Modifier,
                text =  StringResource.getString(R.string.add_new_btn_text),
                style = ButtonTextStyle.Custom(fontSize = 13.sp, fontWeight = FontWeight.W500),
                cornerRadius = 67.dp,
                height = 28.dp,
                initialState = ActiveState.ACTIVE,
                onClick = { _ ->
                    onCreateNewSelfPostClick()
                },
            )
        }
    }
}
