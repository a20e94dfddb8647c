/*
 * Lays out the help screen as one scrollable, centered column: a heading, a card listing every
 * help step, the feedback row, a support note and a row of support channel buttons. The steps and
 * buttons are produced from the enum constants of HelpStep and SupportChannel, so their count and
 * order follow those declarations. Taps on the feedback row go to onClose, and each channel button
 * reports its own channel to onAction. Both callbacks default to no-op objects, so the screen can
 * be shown without wiring any actions.
 */
package app.help2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.design.Dimensions as AppShapes
import app.design.ColorPalette
import app.help.HelpStep
import app.help.HelpStepItem
import app.support.SupportChannel
import app.support.SupportChannelButton
import app.ui.scroll.ScrollableColumn

/**
 * Main screen composable displaying the help documentation, step-by-step instructions,
 * and contact channel buttons.
 */
object HelpScreen {

    /**
     * Tapping the feedback row calls onClose; no other element uses it.
     */
    @Composable
    fun showHelpScreen(
        onClose: () -> Unit = HelpScreenNoopClick,
        onAction: (SupportChannel) -> Unit = HelpScreenNoopAction,
    ) {
        // All content sits in one scrollable column with 16dp padding, so the screen scrolls as a
        // whole on short displays.
        ScrollableColumn(
            modifier = Modifier.padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // === How the app works ===
            Text(
                "How does Brightlane Work?",
                color = ColorPalette.TextBlack,
                fontSize = 28.sp,
                fontWeight = FontWeight.SemiBold
            )

            // Padding is applied before and after the background, so the first 16dp is outside the
            // card and the 20dp is inside it.
            Column(
                modifier = Modifier
                    .padding(top = 16.dp)
                    .background(ColorPalette.CardBackground, AppShapes.Card)
                    .padding(20.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // One item per constant in declaration order; adding a constant adds a step with
                // no change here.
                HelpStep.values().forEach { helpStep ->
                    HelpStepItem(helpStep)
                }
            }

            // === Feedback ===
            FeedbackRow.showFeedbackRow(
                modifier = Modifier.padding(top = 12.dp),
                onClick = onClose
            )

            // === IF YOU HAVE PROBLEMS INFO ===
            Text(
                "If you have any problems, we are here to help. Contact Brightlane support via our social networks below",
                modifier = Modifier.padding(top = 16.dp),
                color = ColorPalette.TextGrey,
                fontSize = 16.sp,
                textAlign = TextAlign.Center
            )

            // === Contact Social Networks Buttons ===
            Row(
                modifier = Modifier.padding(top = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // One button per channel constant, spaced 16dp apart in a single row, so a long
                // enum can run past the screen width.
                for (supportChannel in SupportChannel.values()) {
                    // remember is keyed on both the callback and the channel, so each button keeps
                    // its own handler until either changes.
                    SupportChannelButton(
                        supportChannel,
                        remember(onAction, supportChannel) { ClickActionLambda(onAction, supportChannel) }
                    )
                }
            }
        }
    }

    /**
     * No-op click handler used as the default for the close action.
     */
    private object HelpScreenNoopClick : () -> Unit {
        /**
         * Deliberately empty, so a feedback tap has no effect when no handler is passed.
         */
        override operator fun invoke() {
        }
    }

    /**
     * No-op action handler used as the default for support channel actions.
     */
    private object HelpScreenNoopAction : (SupportChannel) -> Unit {
        /**
         * Ignores the channel it receives, so channel buttons do nothing unless a handler is
         * passed.
         */
        override operator fun invoke(supportChannel: SupportChannel) {
        }
    }
}
