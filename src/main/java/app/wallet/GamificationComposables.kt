/*
 * Holds the composable pieces that the wallet screen and its transaction list place into lazy-list
 * items. Each small object wraps one piece behind a composable invoke. The vals at the top store
 * lambdas that call those objects, so list builders can pass the same lambda instance to item or
 * items on every build instead of writing a new one inline. The transaction lambda takes a row
 * that may be null, which is what paged items supply.
 */
package app.wallet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.material.Text
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import charges.ChargeListItem
import com.quasavik.androidapp.R
import app.list.renderItem
import app.ui.progress.spinner as FetchingProgress
import app.design.ColorPalette.textColor as TextColor
import app.gamification.ui.EmptyWalletState.EmptyWalletContent as ConfigTabs

// All Compose-related functions and objects

internal object GamificationComposables {
    
    internal val spacerContent: @Composable LazyItemScope.() -> Unit = {
        SpacerItem()
    }
    
    internal val progressContent: @Composable LazyItemScope.() -> Unit = {
        ProgressItem()
    }
    
    internal val stillInProgressContent: @Composable LazyItemScope.() -> Unit = {
        StillInProgressItem()
    }
    
    /**
     * Paged rows can be null while not yet loaded; such rows are passed on and draw nothing.
     */
    internal val transactionItemContent: @Composable LazyItemScope.(ChargeListItem?) -> Unit = { item ->
        TransactionItemContent(item = item)
    }
    
    /**
     * Passed to loadStateItems as content for the transactions tab; it draws ConfigTabs and
     * nothing else.
     */
    internal val tabsContent: @Composable () -> Unit = {
        GamificationScreenContent()
    }
    
    internal object SpacerItem {
        @Composable
        operator fun invoke() {
            // Fixed 32dp gap placed before the levels list.
            Spacer(Modifier.height(32.dp))
        }
    }
    
    internal object ProgressItem {
        @Composable
        operator fun invoke() {
            FetchingProgress()
        }
    }
    
    internal object StillInProgressItem {
        @Composable
        operator fun invoke() {
            // Full-width column with 40dp vertical padding and 8dp between its lines, centred
            // horizontally; the title is 16sp bold, the subtitle 14sp, both with centred text.
            Column(Modifier.fillMaxWidth().padding(vertical = 40.dp), Arrangement.spacedBy(8.dp), Alignment.CenterHorizontally) {
                Text(stringResource(R.string.gamification_still_in_progress), color = TextColor, fontSize = 16.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
                Text(stringResource(R.string.gamification_still_in_progress_subtitle), color = TextColor, fontSize = 14.sp, textAlign = TextAlign.Center)
            }
        }
    }
    
    internal object TransactionItemContent {
        @Composable
        operator fun invoke(item: ChargeListItem?) {
            if (item != null) {
                renderItem(item, Modifier.padding(horizontal = 16.dp))
            }
        }
    }
    
    internal object GamificationScreenContent {
        @Composable
        operator fun invoke() {
            ConfigTabs()
        }
    }
}
