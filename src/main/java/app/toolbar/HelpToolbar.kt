package app.toolbar

import androidx.compose.runtime.Composable

/** The back/title/help toolbar as the withdrawal screen calls it: [infoToolbar] with the help icon's [helpClick]. */
@Composable
fun showHelpToolbar(title: String, backClick: () -> Unit, helpClick: () -> Unit) =
    infoToolbar(onBackClick = backClick, title = title, onInfoClick = helpClick)
