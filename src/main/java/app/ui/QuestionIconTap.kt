package app.ui

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

// Reacts on press, before the finger is lifted.
class QuestionIconTap(private val onClick: () -> Unit) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() =
        detectTapGestures(onPress = { onClick() })
}
