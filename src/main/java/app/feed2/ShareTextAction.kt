package app.feed2

import android.content.Intent
import basefragment.BaseFragment
import membership5.CardData

/** The video card sheet's More button: shares the card's text (its link) through the system chooser. */
class ShareTextAction(private val card: CardData, private val host: BaseFragment<*>) : () -> Unit {
    override fun invoke() {
        val sendIntent = Intent(Intent.ACTION_SEND)
        sendIntent.putExtra(Intent.EXTRA_TEXT, card.getText())
        sendIntent.type = "text/plain"
        host.startActivity(Intent.createChooser(sendIntent, null))
    }
}
