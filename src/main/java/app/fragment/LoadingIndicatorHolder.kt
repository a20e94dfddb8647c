/*
 * Keeps one composable lambda that places alignedBox over the full available size, centred; every
 * caller shares this same lambda instance.
 */
package app.fragment

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import app.ui.progress.alignedBox

object LoadingIndicatorHolder{
    val loadingIndicatorContent: @Composable () -> Unit = {
        alignedBox(modifier = Modifier.fillMaxSize(), alignment = Alignment.Center)
    }
}
