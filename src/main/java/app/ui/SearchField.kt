package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Clear
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.design.Dimensions as AppShapes
import app.design.ColorPalette

/**
 * Single-line search box. Its text lives in textState, so a caller that passes its own state sees
 * every edit, including the reset from the clear button.
 */
@Composable
fun SearchField(
    modifier: Modifier = Modifier,
    onBackClick: (() -> Unit)? = null,
    autoFocus: Boolean = false,
    textState: MutableState<String> = remember { mutableStateOf("") },
    onValueChange: (String) -> Unit = {},
    enabled: Boolean = true,
) {
    val focusManager = LocalFocusManager.current
    // Keeps the held text in sync before notifying the caller
    val onTextChange: (String) -> Unit = { newText ->
        textState.value = newText
        onValueChange(newText)
    }
    // The requester is remembered so that the same instance stays attached to the field across
    // recompositions.
    val focusRequester = remember { FocusRequester() }

    // The effect enters composition when autoFocus is true and asks for focus once. It runs again
    // only if autoFocus goes false and then true, not on every recomposition.
    if (autoFocus)
        LaunchedEffect(Unit) { SearchClearEffect(focusRequester)() }

    // The keyboard Done action only clears focus and submits nothing. Editing goes through
    // onTextChange, so the state is set before the caller is told.
    BasicTextField(
        value = textState.value,
        onValueChange = { onTextChange(it) },
        enabled = enabled,
        modifier = modifier
            .height(36.dp)
            .background(ColorPalette.colorSearchBackground, AppShapes.searchFieldShape)
            .fillMaxWidth()
            .padding(horizontal = 8.dp)
            .focusRequester(focusRequester),
        textStyle = LocalTextStyle.current.copy(color = Color.Gray, fontSize = 16.sp),
        keyboardActions = KeyboardActions(onDone = ResetSearchLambda(focusManager)),
        singleLine = true,
        cursorBrush = SolidColor(MaterialTheme.colors.primary),
        decorationBox = { innerTextField ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The back button is shown only when a handler is given.
                if (onBackClick != null) {
                    IconButton(onClick = onBackClick) {
                        Icon(Icons.Default.ArrowBack, contentDescription = null, tint = Color.Gray)
                    }
                }
                // weight(1f) gives the text whatever width is left between the optional icons.
                Box(modifier = Modifier.weight(1f)) { innerTextField() }
                // The clear button shows only for non-empty text. It routes through onTextChange
                // so the caller also gets "", and it drops focus.
                if (textState.value.isNotEmpty()) {
                    IconButton(onClick = {
                        onTextChange("")
                        focusManager.clearFocus()
                    }) {
                        Icon(Icons.Default.Clear, contentDescription = null, tint = Color.Gray)
                    }
                }
            }
        }
    )
}

/** The same field with its text state passed first, as the pickers call it. */
@Composable
fun SearchField(textState: MutableState<String>, modifier: Modifier = Modifier) {
    // autoFocus named too, or the call resolves to this form itself.
    SearchField(modifier = modifier, textState = textState, autoFocus = false)
}

/** The same, each edit also handed to [onSearchedTextChange] (the follow lists' search). */
@Composable
fun SearchField(textState: MutableState<String>, modifier: Modifier = Modifier, onSearchedTextChange: (String) -> Unit) {
    SearchField(modifier = modifier, textState = textState, onValueChange = onSearchedTextChange)
}

/** The same field as the toolbars name its parts: the caller's [text], edits to [onTextChange]; not [enabled], it only shows. */
@Composable
fun SearchField(modifier: Modifier = Modifier, text: MutableState<String>, onTextChange: (String) -> Unit, enabled: Boolean) {
    SearchField(modifier = modifier, textState = text, onValueChange = onTextChange, enabled = enabled)
}

/** A field that can't be typed in and opens the search on a tap ([onClick]), as the filters toolbar shows it. */
@Composable
fun SearchField(modifier: Modifier = Modifier, onClick: (() -> Unit)?) {
    SearchField(modifier = modifier.clickable(enabled = onClick != null) { onClick?.invoke() }, enabled = false)
}

/** The field with a back button ([onDismiss]), starting from [text] (SearchViewLambda's view). */
@Composable
fun MySearchView(modifier: Modifier = Modifier, onDismiss: () -> Unit, text: String) {
    SearchField(modifier = modifier, onBackClick = onDismiss, textState = remember { mutableStateOf(text) })
}

/** The field keeping its own text, each edit handed to [onValueChange] (the categories chooser's search). */
@Composable
fun SearchField(onValueChange: (String) -> Unit, modifier: Modifier = Modifier) {
    SearchField(modifier = modifier, textState = remember { mutableStateOf("") }, onValueChange = onValueChange)
}
