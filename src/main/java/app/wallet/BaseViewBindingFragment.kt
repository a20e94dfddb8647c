package app.wallet

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.fragment.ScreenConfig

/**
 * The base the tEGO wallet (WalletFragment) names (declared nowhere in app.wallet): the Hilt view-binding base
 * (app.requests.BaseViewBindingFragment) with its binding's inflater from [inflate], its config from getScreenConfig,
 * its views filled in setupContent; [retry] fills them anew (guess: what the toolbar's retry asks).
 */
abstract class BaseViewBindingFragment<VB : ViewBinding> : app.requests.BaseViewBindingFragment<VB>() {
    abstract val inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB

    abstract fun getScreenConfig(): ScreenConfig

    abstract fun setupContent()

    open fun retry() = setupContent()

    override fun createBindingInflater() = inflate

    override fun getUiConfig() = getScreenConfig()

    override fun bindViews() = setupContent()
}
