package app.discover

import androidx.fragment.app.activityViewModels
import app.auth.bridge.BottomTab
import app.feed.FeedTab
import basefragment.BaseFragment
import com.quasavik.androidapp.ui.viewModels.BottomNavigationViewModel
import com.quasavik.androidapp.ui.viewModels.RalteNixViewModel
import membership5.CardData

/** A card's NFT "View on marketplace": the feed's NFT tab (the marketplace), as an openTab/.../nft link shows it. */
fun onStart(user: CardData, navigator: BaseFragment<*>) {
    navigator.activityViewModels<RalteNixViewModel>().value.tabState.value = FeedTab.Nft
    navigator.activityViewModels<BottomNavigationViewModel>().value.selectTab(BottomTab.RalteNix)
}
