package app.ui

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

// Reacts on press, before the finger is lifted.
suspend fun PointerInputScope.QuestionIconTap(onClick: () -> Unit) =
    detectTapGestures(onPress = { onClick() })
