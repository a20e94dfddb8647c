package app.ui.textfield

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.padding
import app.ui.loading.thenIf as addIf
import app.design.ColorPalette
import app.ui.showQuestionIcon

@Composable
fun LineTextAndButtonRow(
    text: String = "enter text",
    showQuestion: Boolean = true,
    placement: Placement = Placement.START,
    fontSize: TextUnit = 13.sp,
    fill: Boolean = true,
    color: Color = ColorPalette.colorWhite,
    content: @Composable RowScope.() -> Unit = DefaultContentHolder.defaultContent,
    onClick: () -> Unit = EmptyAction,
    onQuestionClick: (() -> Unit)? = null,
    modifier: Modifier = Modifier,
    textModifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.Top
    ) {
        // START puts the content before the text; END puts it after the question icon.
        if (placement == Placement.START) {
            content()
        }
        // Only START placement gets the b0(8.dp) spacing, applied through PaddingModifier.
        val rowTextModifier = textModifier
            .addIf(placement == Placement.START, PaddingModifier)
        // Keyed on onClick so a new callback replaces the remembered wrapper.
        val onTextClick = remember(onClick) { { onClick() } }
        // Together with indication = null below, taps on the text show no ripple.
        val interactionSource = remember { MutableInteractionSource() }
        Text(
            text = text,
            modifier = rowTextModifier
                .align(Alignment.CenterVertically)
                .weight(1f, fill)
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = onTextClick
                ),
            color = color,
            fontSize = fontSize
        )
        if (showQuestion) {
            // Built from textModifier, not rowTextModifier, so the icon never gets the START
            // spacing.
            val questionIconModifier = textModifier
                .padding(start = 8.dp)
                .align(Alignment.CenterVertically)
            // With a null onQuestionClick, tapping the icon does nothing.
            val questionAction = remember<() -> Unit>(onQuestionClick) {
                { onQuestionClick?.invoke() }
            }
            showQuestionIcon(questionIconModifier, questionAction)
        }
        if (placement == Placement.END) {
            content()
        }
    }

}
