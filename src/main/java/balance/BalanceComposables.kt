/*
 * Holds the spinner and balance-history row pieces as stored composable lambdas, so list code can
 * pass the same instances each time. Each lambda only calls the matching object's invoke, and the
 * row lambda forwards its item scope and row.
 */
package balance

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.payments.ui.TransactionItem
import app.ui.progress.spinner as FetchingProgress
import app.payment.BalanceHistoryItemResponse

// All Compose-related functions and objects

internal object BalanceComposables {
    
    internal val progressContent: @Composable () -> Unit = {
        ProgressContent()
    }
    
    internal val historyItemContent: @Composable LazyItemScope.(BalanceHistoryItemResponse?) -> Unit = { historyItem ->
        HistoryItemContent(this, historyItem)
    }
    
    internal object ProgressContent {
        @Composable
        operator fun invoke() {
            FetchingProgress()
        }
    }
    
    internal object HistoryItemContent {
        @Composable
        operator fun invoke(scope: LazyItemScope, historyItem: BalanceHistoryItemResponse?) {
            println("historyItem $historyItem")
            // Paged history rows may be null before they load, and those draw nothing.
            if (historyItem != null) {
                TransactionItem(item = historyItem, modifier = Modifier)
            }
        }
    }
}
