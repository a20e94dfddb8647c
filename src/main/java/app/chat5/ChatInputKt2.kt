/*
 * Renders a chat message input whose placeholder states what sending costs. It accepts edits only
 * while enabled and passes each accepted edit to a callback. The text lives in a MutableState that
 * the caller may pass in to hoist it; otherwise a remembered local state is used. The placeholder
 * is built from the balance and the direction's sign. The decoration box draws the rounded,
 * bordered frame and shows the placeholder beneath the inner field while the text is empty.
 */
package app.chat5

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.design.ColorPalette
import connections.TransactionDirection
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding

@Composable
fun MessageTextField(
    text: MutableState<String> = remember { mutableStateOf("") },
    enabled: Boolean,
    onTextChange: (String) -> Unit = NoOpStringHandler,
    modifier: Modifier = Modifier,
    balance: Int?,
    chatUserState: TransactionDirection
) {
    // The placeholder is remembered with the balance and direction as keys, so it is rebuilt
    // whenever either changes.
    val placeholder = remember(balance, chatUserState) {
        // Null and zero both give the free text. Any other value, negative included, is priced, so
        // a balance of 5 yields "Write a message for " followed by the sign and "$5".
        if (balance != 0 && balance != null) {
            "Write a message for ${chatUserState.sign}$$balance"
        } else {
            "Write a message for free"
        }
    }
    val textState = text
    BasicTextField(
        value = textState.value,
        onValueChange = { text ->
            if (enabled) {
                // The state is written before the callback runs, so the field shows the edit even
                // if the callback ignores it. While the field is disabled, both steps are skipped
                // and the edit is dropped.
                textState.value = text
                onTextChange(text)
            }
        },
        modifier = modifier,
        enabled = enabled,
        textStyle = TextStyle(
            color = Color.Black,
            fontSize = 16.sp,
            textAlign = TextAlign.Start
        ),
        maxLines = 5,
        cursorBrush = SolidColor(Color.Black),
        decorationBox = { innerTextField: @Composable () -> Unit ->
            Box(
                contentAlignment = Alignment.TopStart,
                modifier = Modifier
                    .background(
                        ColorPalette.colorIndigo,
                        RoundedCornerShape(16.dp)
                    )
                    .border(
                        width = 1.dp,
                        color = ColorPalette.colorAmber,
                        shape = RoundedCornerShape(16.dp)
                    )
                    .padding(
                        16.dp,
                        5.dp
                    )
                    .fillMaxWidth()
            ) {
                // Here text is the state parameter, not the edit lambda's string, so reading it
                // recomposes the box whenever typing changes whether the field is empty.
                val textValue = text.value
                if (textValue.isEmpty()) {
                    Text(
                        text = placeholder,
                        color = ColorPalette.colorAmber,
                        fontSize = 16.sp
                    )
                }
                // It is drawn after the placeholder, so the typed text and cursor sit on top of it
                // in the Box.
                innerTextField()
            }
        }
    )
}
