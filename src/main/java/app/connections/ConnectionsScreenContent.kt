/*
 * Lays out the request screen as a padded box on the screen background, holding the send button
 * and, while the tip shows, a full-size overlay that catches taps. The button label uses the
 * selected price or the request type's default. The button action and state, the overlay tap and
 * the loading modifier each come from a handler class that wraps the same OfferFragment.
 */
package app.connections

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.content.Button
import app.design.ColorPalette
import androidx.compose.runtime.derivedStateOf as derivedState
import app.resources.StringResource
import app.ui.layout.paddingDp
import app.ui.layout.screenBackground
import app.ui.loading.thenIf as addIf
import app.ui.loading.clickableWithoutRipple as clickableNoIndication
import com.quasavik.androidapp.R

@Composable
fun ConnectionsScreenContent(viewModel: OfferFragment) {
    Box(
        modifier = Modifier
            .addIf(viewModel.showLoading.value, LoadingOverlayModifier(viewModel))
            .screenBackground(ColorPalette.background)
            .paddingDp(16)
    ) {
        Button(
            text = StringResource.get(
                R.string.send_request_for,
                viewModel.selectedPrice.value ?: viewModel.requestType.defaultPrice
            ),
            onClick = SendButtonClickAction(viewModel),
            state = remember { derivedState(SendButtonStateHandler(viewModel)) },
        )
        if (viewModel.isTipVisible.value) {
            // Covers the whole content while the tip is shown
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .clickableNoIndication(OverlayClickAction(viewModel))
            )
        }
    }
}
