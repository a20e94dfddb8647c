/** The card screen's (app.raltenix) calls in their fragment-first form, handed to the fragment's own helpers. */
package app.navigation

import app.feed2.makeResponsePublic
import app.feed2.navigateTo
import app.navigation2.NavigationType
import basefragment.BaseFragment
import membership5.CardData
import requestcard.RequestCardStatsState

/** app.feed2's makeResponsePublic (the card's settings after its own profile and the card are loaded). */
fun makeResponsePublic(fragment: BaseFragment<*>, user: CardData, onSuccess: () -> Unit, onNavigate: () -> Unit, stats: RequestCardStatsState) =
    fragment.makeResponsePublic(user, onSuccess, onNavigate, stats)

/** Discover's filters screen (classId is the text tapped, not applied as a filter: no filter takes free text); closeCurrent replaces this screen. */
fun openDiscoverWithFilters(navigator: BaseFragment<*>, classId: String, closeCurrent: Boolean) =
    navigator.navigateTo(Screen.create(screens.FiltersScreen), if (closeCurrent) NavigationType.Replace else NavigationType.NavigateTo)
