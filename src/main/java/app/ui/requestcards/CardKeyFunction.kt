/*
 * Builds list keys as "tab/id", using count2 when it is present and userId otherwise; for example,
 * userId 7 gives "Home/7", or "/7" with no tab.
 */
package app.ui.requestcards

import app.tabs.TabItem
import membership5.CardData

object CardKeyFunction: (CardData, TabItem?) -> String{
    override fun invoke(card: CardData, tabInfo: TabItem?): String{
        val itemId = card.count2 ?: card.userId
        return if(tabInfo == null) "/$itemId" else "${tabInfo.name}/$itemId"
    }
}
