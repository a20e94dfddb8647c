/*
 * Holds a single composable lambda that only calls spinner().
 */
package app.offers.ui

import androidx.compose.runtime.Composable
import app.ui.progress.spinner

object OfferSingletons {
    val offersLambda: @Composable () -> Unit = {
        spinner()
    }
}
