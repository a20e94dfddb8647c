package app.offers.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/** The offers list's body under its toolbar: the creator's custom offers ([ProfileOffersScreen]). */
@Composable
fun SelectOfferBody(fragment: SelectOfferFragment) = remember(fragment) { ProfileOffersScreen(fragment) }()
