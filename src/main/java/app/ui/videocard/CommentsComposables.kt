/*
 * Defines a lazy-list item content lambda whose body draws nothing.
 */
package app.ui.videocard

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

val itemContent: @Composable LazyItemScope.() -> Unit = {
}
