package app.garmebex

import androidx.compose.runtime.Composable
import app.ui.progress.spinner

object ProfileComposables {

    /**
     * Shows only a spinner, and no profile data is read here.
     */
    val content = @Composable {
        spinner()
    }
}
