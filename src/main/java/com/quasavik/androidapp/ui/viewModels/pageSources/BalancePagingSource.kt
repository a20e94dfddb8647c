package com.quasavik.androidapp.ui.viewModels.pageSources

import com.quasavik.androidapp.ui.viewModels.BalanceViewModel

/** The tEGO wallet's Transactions source under the name WalletFragment calls it: the token charges (ChargesSource) over the balance model's API; the page counts are not read. */
fun BalancePagingSource(viewModel: BalanceViewModel) = ChargesSource(viewModel.savedCardsRepository) {}
