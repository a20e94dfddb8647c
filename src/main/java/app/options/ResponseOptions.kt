package app.options

import androidx.fragment.app.activityViewModels
import app.feed2.makeResponsePublic
import basefragment.BaseFragment
import com.quasavik.androidapp.ui.viewModels.RalteNixViewModel
import membership5.CardData

/** A card's menu (CardAction.OpenMenu): its settings sheet, as the post-actions button opens it (makeResponsePublic). */
object ResponseOptions {
    fun open(card: CardData, fragment: BaseFragment<*>) {
        val stats = fragment.activityViewModels<RalteNixViewModel>().value.cardStatsUseCase.getStatForCard(card)
        fragment.makeResponsePublic(card, {}, {}, stats)
    }
}
