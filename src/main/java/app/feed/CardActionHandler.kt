package app.feed

import membership5.CardData
import app.cards.CardAction
import app.cards.ScreenVisibility
import app.feed2.handleResponseAction as handleResponseActionDefault
import requestcard.RequestCardStatsState

internal class CardActionHandler(
  private val fragment: FeedFragment
) : (CardData, RequestCardStatsState, CardAction) -> Unit {
  override fun invoke(
    cardData: CardData,
    cardStats: RequestCardStatsState,
    action: CardAction
  ) {
    // RalteNix tells the default handler that the action came from this feed; both view models
    // are activity-scoped.
    fragment.handleResponseActionDefault(
      cardData,
      cardStats,
      ScreenVisibility.RalteNix,
      action,
      fragment.profileViewModel,
      fragment.feedViewModel
    )
  }
}
