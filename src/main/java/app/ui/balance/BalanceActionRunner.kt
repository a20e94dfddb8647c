package app.ui.balance

/** The payout sheet's continue action (BalanceBottomSheets.showAttachCardSheet's onClick). */
typealias BalanceActionRunner = () -> Unit
