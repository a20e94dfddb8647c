package app.creator.help

import androidx.compose.runtime.Composable

/**
 * Builds the help screen from the fragment's current screen type.
 */
@Composable
internal fun RequestScreenContent(fragment: HowItWorksFragment) {
    val type = fragment.screenType.value
    HelpScreen(
        configDataMap = LoadHowItWorks(fragment),
        screenType = type
    )
}
