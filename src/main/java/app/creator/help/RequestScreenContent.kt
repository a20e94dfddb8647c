/*
 * Shows the help screen for the fragment's screen type, with support taps handled by
 * LoadHowItWorks.
 */
package app.creator.help

import androidx.compose.runtime.Composable

@Composable
internal fun RequestScreenContent(fragment: HowItWorksFragment) {
    val type = fragment.screenType
    HelpScreen(
        onSupport = LoadHowItWorks(fragment),
        screenType = type
    )
}
