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

    /** [content] as the screen's body names it (its placeholder until the offers arrive). */
    val placeholder get() = content
}

/** The screen's singletons under the name GarmeBexContent gives them. */
typealias GarmeBexSingletons = ProfileComposables
