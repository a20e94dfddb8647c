package app.ui

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

// The pointer-input block for the question icon: reacts on press, before the finger is lifted.
fun QuestionIconTap(onClick: () -> Unit): suspend PointerInputScope.() -> Unit =
    { detectTapGestures(onPress = { onClick() }) }
