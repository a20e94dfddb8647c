/*
 * Draws the media response screen's toolbar: a back button, a title that reads outgoing or
 * incoming request, an order-number subtitle, and a help icon supplied by
 * RequestHeaderContentBuilder. The toolbar is clickable only while the screen's isHeaderClickable
 * value is true. A tap runs HeaderClickAction, which opens a user profile.
 */
package app.responses

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.media2.MediaResponseItem
import app.toolbar.ToolbarWithSubtitle
import app.ui.loading.ModifierExtKt
import com.quasavik.androidapp.R

class RequestHeaderContent(val request: MediaResponseItem, val screen: MediaResponseFragment) : (androidx.compose.runtime.Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val v = screen
            val onBack = BackPressedAction(v)
            val title = androidx.activity.p_2.D0(
                if (androidx.activity.p_2.W(request).isOutgoing) R.string.Outgoing_Request else R.string.Incoming_Request,
                composer
            )
            // A missing order is printed as "null", like a StringBuilder append
            val subtitle = androidx.activity.p_2.D0(R.string.order_id, composer) + "  " + request.order?.number
            // A null isHeaderClickable, or a null value inside it, counts as not clickable.
            val clickable = v.isHeaderClickable?.value == true
            ToolbarWithSubtitle.MyToolbarWithBackButtonAndDoubleTittles(
                ModifierExtKt.clickableIf(Modifier, clickable, HeaderClickAction(v)),
                onBack,
                title,
                null,
                subtitle,
                null,
                0L,
                o0.b_2.b(composer, -697003283, RequestHeaderContentBuilder(request, v)),
                composer,
                12582912,
                104
            )
        }
    }
}

/** A tap on the header (when clickable) opens the other side of the request. */
class HeaderClickAction(val screen: MediaResponseFragment) : () -> Unit {
    override fun invoke() {
        // Reads the screen's current response item, not the request captured when the header was
        // built. With no item, the tap does nothing.
        val request = screen.responseItem ?: return
        // Outgoing requests open the expert, and all other requests open the creator.
        app.feed2.openUser(if (androidx.activity.p_2.W(request).isOutgoing) request.expert else request.creator, screen, true)
    }
}
