/*
 * Holds the fixed rows a paged chat list shows besides messages: an empty-chat notice, two spinner
 * rows for loading states and a row for API errors. Each is an object with one parameterless
 * Content composable.
 */
package chat.ui

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import app.ui.progress.alignedBox as ProgressIndicator
import app.ui.progress.spinner
import placeholders.PlaceholderText

object ChatComposables {

    object EmptyChatItem {
        @Composable
        fun Content() {
            Box(
                modifier = Modifier.fillMaxWidth()
            ) {
                // The full-width Box lets the placeholder text centre across the whole row.
                PlaceholderText("No messages", Modifier.align(Alignment.Center))
            }
        }
    }

    object ProgressItem {
        @Composable
        fun Content() {
            spinner()
        }
    }

    object PlaceholderItem {
        @Composable
        fun Content() {
            spinner()
        }
    }

    object ApiErrorItem {
        @Composable
        fun Content() {
            // Passes two 40 dp sizes to the aliased ProgressIndicator, centred in a full-width row
            // with 16 dp top padding.
            ProgressIndicator(
                Modifier.fillMaxWidth().wrapContentWidth().padding(top = 16.dp),
                40.dp,
                40.dp
            )
        }
    }
}
