package app.toolbar

import androidx.compose.runtime.Composable

/** The plain toolbar as the report reasons screen (app.ui.fragments.ProfileFragment) calls it: [leftButton] is its title. */
@Composable
fun showSimpleToolbar(onLeftButtonClick: () -> Unit, leftButton: String) = showSimpleToolbar(onLeftButtonClick, leftButton, {})
