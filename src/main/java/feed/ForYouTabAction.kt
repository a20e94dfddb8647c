package feed

import app.feed.FeedTab
import app.viewmodel.ViewModelLauncher
import app.viewmodel.coroutines.SendCardViewedCoroutine
import com.quasavik.androidapp.ui.viewModels.RalteNixViewModel

/** Tells the backend a For You card was seen (by id), so later For You pages leave it out. */
class ForYouTabAction(private val viewModel: RalteNixViewModel) : (Int) -> Unit {
    override fun invoke(cardId: Int) {
        ViewModelLauncher.launch(viewModel, SendCardViewedCoroutine(FeedTab.ForYou, viewModel, cardId))
    }
}
