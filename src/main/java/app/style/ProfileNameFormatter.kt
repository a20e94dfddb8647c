package app.style

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.ui.graphics.vector.ImageVector

/** App helpers the code calls under the name ProfileNameFormatter; VectorIconButton's default icon (the eye). */
object ProfileNameFormatter {
    fun defaultIcon(): ImageVector = Icons.Filled.Visibility
}
