/*
 * Sets up the balance screen's state from the fragment's view models and hands it, with the
 * fragment-bound actions, to renderDashboard. Balance history is paged ten rows at a time. The
 * balance comes from a remembered loadTransactions request, and the card list and status are read
 * from the view model.
 */
package balance

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import androidx.paging.compose.collectAsLazyPagingItems
import app.ui.loading.observeAsState
import app.viewmodel.coroutines.BalanceHistorySourceFactory
import app.balance.BalanceFragment

@Composable
internal fun BalanceContent(screen: BalanceFragment) {
    val model = screen.balanceViewModel
    val pager = remember { Pager(
        PagingConfig(
            pageSize = 10,
            initialLoadSize = 10
        ),
        pagingSourceFactory = BalanceHistorySourceFactory(model)
    ) }
    // remember(pager) keeps one cached flow, and cachedIn holds loaded pages in the view model's
    // scope, so collecting again does not restart paging.
    val unifiedTransaction = remember(pager) { pager.flow.cachedIn(model.viewModelScope) }.collectAsLazyPagingItems()
    // Remembered: each loadTransactions() is a new request whose LiveData starts at Loading, so calling it on every
    // recomposition would flip the balance back to Loading and ask again, without end.
    val loadTransactions = remember { model.loadTransactions() }.observeAsState()
    val config = screen.configViewModel.stateHolder
    val savedCards = model.savedCards.collectAsState()
    val balance = model.balanceState
    val loadInitialData = remember { LoadInitialDataAction(screen) }
    val withdrawalClick = WithdrawalClickHandler(screen)
    val showDialog = remember { ShowDialogAction(screen) }
    val showHistory = remember { NavigateToTransactionsAction(screen) }
    val navigateToHistory = remember { NavigateBackAction(screen) }
    // Wiring goes by the values, not the parameter names: loadTransactions feeds balance,
    // balanceState feeds kycStatus, and NavigateBackAction handles add-card clicks.
    renderDashboard(
        historyItems = unifiedTransaction,
        balance = loadTransactions,
        kycStatus = balance,
        savedCardsState = savedCards,
        onVerifyClick = loadInitialData,
        onWithdrawClick = withdrawalClick,
        onDetailsClick = showHistory,
        onInfoClick = showDialog,
        onAddCardClick = navigateToHistory,
        config = config
    )
}
