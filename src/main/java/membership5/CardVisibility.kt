/*
 * Chooses a lock state and its icon for a card as seen by a given user. Cards without an
 * attachment, and requests with no user id, get no state.
 */
package membership5

import androidx.activity.p_2
import api.model.id
import com.quasavik.androidapp.R

enum class CardVisibility(val iconRes: Int) {

    Visible(iconRes = R.drawable.ic_unlock),
    NeedSubscribe(iconRes = R.drawable.ic_lock),
    MyVisible(iconRes = R.drawable.ic_lock);

    object Resolver {
        fun findInCard(cardData: CardData, userId: Int?): CardVisibility? {
            // A null userId skips the whole check and yields null.
            return userId?.let {
                val ans  = when {
                    // The owner check comes first, so the owner gets MyVisible even when a
                    // subscription is required.
                    userId == cardData.owner.id && cardData.attachment != null -> MyVisible
                    cardData.isSubscribeRequired && cardData.attachment != null -> NeedSubscribe
                    !cardData.isSubscribeRequired && cardData.attachment != null -> Visible
                    else -> null
                }
                p_2.j0("MembershipRequestCardVisibility findInCard cardData:\"${cardData.text}\" return $ans")
                // This returns straight from findInCard with the chosen state, which is null when
                // there is no attachment.
                return ans
            }
        }
    }

}
