/*
 * Builds a comment bar for a video card: a divider over a row that shows either a lock notice or a
 * text field with a send button. The comment text lives in one remembered state shared by the
 * field, the send button and two callbacks. A second remembered state holds the button's SendState
 * and is recomputed from the text on every edit. Pressing an enabled button switches to
 * SEND_LOADING and hands the text plus both callbacks to onSendClick. The button leaves loading
 * once the caller runs one of those callbacks or the text is edited again.
 */
package app.ui.videocard

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.chat5.SendButton
import app.chat5.SendState
import app.design.ColorPalette
import app.ui.TintedIcon
import app.ui.loading.thenIfNotNull as addIfNotNull
import app.ui.loading.clickableWithoutRipple
import membership5.CardVisibility
import com.quasavik.androidapp.R

@Composable
fun CommentInput(
    onClick: (() -> Unit)? = null,
    onSendClick: (value: String, onSuccess: () -> Unit, onError: () -> Unit) -> Unit,
    isBelongToMembership: State<CardVisibility?>
) {
    // The text starts empty and survives recomposition; it is passed as the state object itself so
    // CommentTextField writes into it directly.
    val commentText = remember { mutableStateOf("") }
    // Computed once on first composition from the empty text; later updates come from the edit
    // handler and the callbacks, which repeat the same expression.
    val sendState =
        remember { mutableStateOf(SendState.FACTORY.select(null, cu.k_2.n(commentText.value))) }
    // Handed to onSendClick as onSuccess: it recomputes the state from the current text and leaves
    // the text in place.
    val setDefaultState = {sendState.value = SendState.FACTORY.select(null, cu.k_2.n(commentText.value))}
    // Handed as onError: it clears the text and resets the button to DEFAULT directly instead of
    // recomputing it.
    val deleteCommentValue = {
        commentText.value = ""
        sendState.value = SendState.DEFAULT
    }
    // The same onClick null check attaches the ripple-free click here and disables the text field
    // below, so in click mode taps reach onClick instead of starting an edit.
    val modifier = Modifier.addIfNotNull(onClick) {
        clickableWithoutRipple { onClick?.invoke() }
    }
    Column (modifier = modifier){
        Divider(color = ColorPalette.colorAmber, modifier = Modifier.height(0.5.dp))
        Row(
            modifier = Modifier
                    .background(ColorPalette.colorBackground)
                    .padding(horizontal = 16.dp, vertical = 8.dp)
                    .fillMaxWidth()
                    .navigationBarsPadding(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // Only NeedSubscribe shows the lock notice; a null or any other visibility shows the
            // input and send button.
            if (isBelongToMembership.value == CardVisibility.NeedSubscribe)  {
                TintedIcon(
                    iconRes = R.drawable.ic_lock,
                    tint = ColorPalette.colorRed,
                    modifier = Modifier.align(Alignment.CenterVertically).size(20.dp)
                )
                Text(
                    text = stringResource(R.string.only_members_allow_to_comment),
                    color = ColorPalette.colorRed,
                    fontSize = 16.sp,
                    modifier = Modifier.align(Alignment.CenterVertically).padding(start = 8.dp)
                )
            } else {
                CommentTextField(
                    commentText,
                    enabled = onClick == null,
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .weight(1f)
                        .padding(end = 8.dp)
                ) {
                    // Runs after CommentTextField has stored the edit, so the recomputation reads
                    // the new text.
                    sendState.value = SendState.FACTORY.select(null, cu.k_2.n(commentText.value))
                }
                SendButton(
                    state = sendState.value,
                    onClick = {
                        if (it.enabled) {
                            // Loading is set before onSendClick is called, and clicks act only
                            // when the state SendButton passes back is enabled.
                            sendState.value = SendState.SEND_LOADING
                            onSendClick(
                                commentText.value,
                                setDefaultState,
                                deleteCommentValue
                            )
                        }
                    },
                    modifier = Modifier.align(Alignment.Bottom)
                )
            }

        }
    }
}

/**
 * Writes each edit into the shared text state first and then calls onValueChange, with a five-line
 * cap and a placeholder drawn while the text is blank.
 */
@Composable
fun CommentTextField(
    text: MutableState<String>,
    enabled: Boolean,
    modifier: Modifier = Modifier,
    onValueChange: (String) -> Unit
) {
    // same color for the typed text and the cursor
    val textColor = androidx.compose.ui.graphics.Color.White

    BasicTextField(
        value = text.value,
        onValueChange = {
            text.value = it
            onValueChange(it)
        },
        modifier = modifier,
        textStyle = TextStyle(color = textColor, fontSize = 16.sp, textAlign = TextAlign.Start),
        maxLines = 5,
        cursorBrush = SolidColor(textColor),
        decorationBox = {
            Box(
                Modifier
                    .background(ColorPalette.colorBackground, RoundedCornerShape(16.dp))
                    .border(1.dp, ColorPalette.colorAmber, RoundedCornerShape(16.dp))
                    .padding(horizontal = 16.dp, vertical = 5.dp)
                    .fillMaxWidth()
            ) {
                // placeholder while nothing has been typed
                if (text.value.isNullOrBlank()) {
                    Text(
                        text = stringResource(R.string.your_comment_here),
                        color = ColorPalette.colorAmber,
                        fontSize = 16.sp
                    )
                }
                // Draws the editable text inside the same Box as the placeholder, so the two
                // overlap; leaving it out would show the decoration with no input.
                it()
            }
        },
        enabled = enabled
    )
}
