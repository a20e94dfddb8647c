/*
 * Composable entry that builds TutorialScreen for one fragment, wiring each callback to a handler
 * object holding that fragment and taking the back-button choice from its nextScreen.
 */
package tutorial

import androidx.compose.runtime.Composable

internal class TutorialContentHandler(val fragment: TutorialFragment) {
    @Composable
    operator fun invoke() {
        TutorialScreen(
            showsBackButton = fragment.nextScreen.showsBackButton,
            onSkipClick = SkipClickHandler(fragment),
            onPageIndicatorListener = PageIndicatorHandler(fragment),
            onBackClick = BackClickHandler(fragment),
            onStartNowClick = StartNowClickHandler(fragment)
        )
    }
}
