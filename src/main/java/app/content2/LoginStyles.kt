/*
 * Holds two shared composable lambdas: one draws a spinner, and the other renders
 * AccountDeletedContent as an item inside a lazy list scope.
 */
package app.content2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.membership.AccountDeletedContent
import app.ui.progress.spinner

internal object LoginStyles {

    val buttonLambda: @Composable () -> Unit = {
        spinner()
    }

    val cardLambda: @Composable LazyItemScope.() -> Unit = {
        AccountDeletedContent(Modifier)
    }
}
