/*
 * Wraps screen content in a tip overlay that shows while the tip is visible and the target's
 * coordinates are known. The content is shaded around the target, a transparent layer catches taps
 * to hide the tip, and a Popup places the TipCard. Because visibility and coordinates come from
 * State, the overlay follows their changes. TipPopup.Show maps nullable options onto ShowTip.
 */
package app.tooltip

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import app.bottomsheet.runComposable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupPositionProvider
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import app.ui.loading.thenIf as addIf
import app.ui.loading.clickableWithoutRipple
import app.tips.TipCard
import app.util.logDebug
import tips.Tip

/**
 * By default the popup is centered on the element's top edge: with a root y of 300 and a card 120
 * high, the popup's y is 300 - 60 = 240. A custom offsetProvider also moves this default.
 */
@Composable
fun ShowTip(
    tipType: Tip,
    isTipVisible: State<Boolean>,
    onTipShowed: () -> Unit,
    onHideTipClick: () -> Unit,
    tipCoordinates: State<LayoutCoordinates?>,
    modifier: Modifier = Modifier,
    offsetProvider: (layoutCoordinates: LayoutCoordinates) -> Float = { layoutCoordinates ->
        layoutCoordinates.positionInRoot().y
    },
    tipArrowOffsetProvider: (layoutCoordinates: LayoutCoordinates, contentHeight: Int) -> Int = { layoutCoordinates, contentHeight ->
        offsetProvider(layoutCoordinates).toInt() - contentHeight / 2
    },
    content: @Composable () -> Unit
) = Box(
    modifier = modifier
        .addIf(isTipVisible.value && tipCoordinates.value != null) {
            // The drawer gets the same State and offsetProvider, so the shading and the popup use
            // the same vertical position.
            this
                .drawWithContent(
                    TipArrowDrawer(
                        tipCoordinates = tipCoordinates,
                        offsetProvider = offsetProvider
                    )
                )
        },
) {
    content()
    if (isTipVisible.value && tipCoordinates.value != null) {
        // This layer is declared after the content and matches the parent's size, so it sits on
        // top of it. A tap anywhere over the content hides the tip.
        Box(
            modifier = Modifier
                .matchParentSize()
                .clickableWithoutRipple(action = onHideTipClick)
        )
        Popup(
            popupPositionProvider = object : PopupPositionProvider {
                // anchorBounds is not read. With a 1080-wide window and an 800-wide card, x comes
                // out as 140.
                override fun calculatePosition(
                    anchorBounds: IntRect,
                    windowSize: IntSize,
                    layoutDirection: LayoutDirection,
                    popupContentSize: IntSize
                ): IntOffset {
                    logDebug(
                        "tipCoordinates windowSize:$windowSize , popupContentSize:$popupContentSize" +
                            " , (popupContentSize.height / 2):${popupContentSize.height / 2} "
                    )
                    // Centered horizontally in the window, vertically placed by the provider
                    return IntOffset(
                        x = (windowSize.width - popupContentSize.width) / 2,
                        y = tipArrowOffsetProvider(
                            tipCoordinates.value!!,
                            popupContentSize.height
                        )
                    )
                }
            },
        ) {
            // This call runs each time the popup content composes, so it can fire more than once
            // while the tip stays up.
            onTipShowed()
            TipCard(
                tipType = tipType,
                onHideClick = onHideTipClick,
                anchorPosition = tipType.alignment
            )
        }
    }
}

/** [ShowTip] in compiled form (the profile screen's tip around its content); with no tip only the content shows. */
object TipPopup {
    /**
     * A null modifier or offsetProvider falls back to Modifier or the root-y provider, as in
     * ShowTip's defaults.
     */
    fun Show(
        tip: Tip?, isTipVisible: State<Boolean>, onTipShowed: () -> Unit, onHideTipClick: () -> Unit,
        tipCoordinates: State<LayoutCoordinates?>, modifier: Modifier?, offsetProvider: ((LayoutCoordinates) -> Float)?,
        tipArrowOffsetProvider: (LayoutCoordinates, Int) -> Int, content: ComposableLambda, composer: Composer, changed: Int,
        defaults: Int,
    ) = runComposable(composer, 0) {
        // The body invokes the ComposableLambda with the current composer and a changed mask of 0.
        val body: @Composable () -> Unit = { content.invoke(currentComposer, 0) }
        // With no tip, only the content is composed, with no shading, tap layer or popup, whatever
        // isTipVisible holds.
        if (tip == null) body()
        else ShowTip(
            tip, isTipVisible, onTipShowed, onHideTipClick, tipCoordinates, modifier ?: Modifier,
            offsetProvider ?: { it.positionInRoot().y }, tipArrowOffsetProvider, body,
        )
    }
}
