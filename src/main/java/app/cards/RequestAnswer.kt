/*
 * Shows a request's answer with clickable links, blurs it while its content is hidden and can make
 * it selectable. The hidden state is read inside the composable lambda, so a change to it
 * recomposes the text.
 */
package app.cards

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.design.ColorPalette
import app.text.showStyledTextLinks
import app.ui.loading.ifElse
import app.config2.AndroidVersion

@Composable
fun RequestAnswer(
    showSurface: Boolean,
    requestAnswerText: String,
    isRequestHideContent: State<Boolean>,
    onClickLink: (String) -> Unit,
    selectable: Boolean,
    enabled: Boolean,
    modifier: Modifier = Modifier
) {
    val shown = @Composable {
        // The pale colour is chosen only when the content is hidden and isApiAbove30 is false. On
        // newer versions, hidden text keeps the normal blue and relies on the blur.
        val textColor = if (isRequestHideContent.value && !AndroidVersion.isApiAbove30)
            ColorPalette.colorPaleBlue
        else
            ColorPalette.colorBlue

        // ifElse picks one of the two modifiers below by the hidden flag, and appends it after the
        // 12dp top padding.
        showStyledTextLinks(
            text = requestAnswerText,
            modifier = modifier
                .padding(top = 12.dp)
                .ifElse(isRequestHideContent.value, hiddenAnswerModifier, visibleAnswerModifier),
            color = textColor,
            fontSize = 13.sp,
            enabled = enabled,
            onClickLink = onClickLink
        )
    }

    // Текст можно выделять только внутри SelectionContainer
    if (selectable) {
        SelectionContainer { shown() }
    } else {
        shown()
    }
}

/** A hidden answer is blurred (on API 30 and below, where blur does nothing, its pale colour tells it). */
val hiddenAnswerModifier: Modifier.() -> Modifier = { blur(8.dp) }

/**
 * Returns the modifier unchanged, so visible answers are drawn as they are.
 */
val visibleAnswerModifier: Modifier.() -> Modifier = { this }
