package app.ui.textfield

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.design.ColorPalette

/** InputField for callers that give only the starting checked value: the row keeps the checked state itself. */
@Composable
fun InputField(
    text: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    labelStart: Boolean = true,
    color: Color = ColorPalette.colorWhite,
    modifier: Modifier = Modifier,
) = InputField(
    label = text,
    checked = remember { mutableStateOf(checked) },
    labelStart = labelStart,
    onCheckedChange = onCheckedChange,
    contentColor = color,
    trailingModifier = modifier,
)
