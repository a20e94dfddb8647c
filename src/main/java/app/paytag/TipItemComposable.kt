/*
 * Lazy list item that shows TipHeader for the screen's data, with a remembered hide callback and a
 * spacing value chosen by pay-tag type. It skips when changedFlags has bit 4 set and bits 0 and 6
 * clear, and the composer is skipping.
 */
package app.paytag

import androidx.compose.ui.Modifier
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.paytag2.PayTagResponse
import app.paytag2.PayTagType
import h0.*
import kotlin.jvm.internal.Lambda

class TipItemComposable(
    private val data: PayTagResponse,
    private val onTipHide: () -> Unit,
    private val changed: Int,
) : Lambda<Unit>(3), Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer, changedFlags: Int) {
        if ((changedFlags and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Remembered close callback, recreated only when onTipHide changes
            composer.startReplaceableGroup(1157296644)
            val hideCallback = onTipHide
            val callbackChanged = composer.changed(hideCallback)
            var hideAction = composer.rememberedValue()
            if (callbackChanged || hideAction === Composer.Empty) {
                hideAction = HideTipAction(hideCallback)
                composer.updateRememberedValue(hideAction)
            }
            composer.endReplaceableGroup()
            val onClose = hideAction as () -> Unit
            // Topic types get 20 and every other type gets 16, passed as the second float of the
            // modifier given to TipHeader.
            val verticalPadding = if (data.getPayTagType() == PayTagType.Topic) 20 else 16
            // (changed and 0xe) keeps bits 1–3 of the screen's changed, the group of data, at the
            // position of TipHeader's data argument; the groups for onClose and modifier stay
            // zero, so TipHeader checks them itself.
            TipHeader(
                data,
                onClose,
                g1.c_2.b0(Modifier, 0.0F, verticalPadding.toFloat(), 0.0F, 0.0F, 13),
                composer,
                (changed and 0xe) or 0,
            )
        }
    }
}
