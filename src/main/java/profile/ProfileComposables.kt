package profile

import androidx.compose.runtime.Composable
import app.report.ThanksContent

/**
 * Composable constants для использования в ProfileFragment.
 */
object ProfileComposables {
    /**
     * One lambda instance, reused on every setContent call from ProfileFragment.
     */
    val content: @Composable () -> Unit = {
        ThanksContent()
    }
}
