package app.ui.balance

import app.ui.balance.BalanceBottomSheets.showAttachCardSheet
import basefragment.BaseFragment

/** The attach-card sheet ([BalanceBottomSheets.showAttachCardSheet]) opened over [fragment], as the withdrawal screen calls it. */
fun showAttachCardSheet(fragment: BaseFragment<*>) = fragment.showAttachCardSheet()
