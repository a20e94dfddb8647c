package app.withdrawal

import com.quasavik.androidapp.databinding.BaseFragmentToolbarContentBottomBarBinding

/** The layout's compose slots under the names the withdrawal screen (BalanceWithdrawalFragment) uses. */
internal val BaseFragmentToolbarContentBottomBarBinding.toolbarContainer get() = toolbar
internal val BaseFragmentToolbarContentBottomBarBinding.bottom get() = bottomBar
