package screens

import app.navigation.ScreenFactory
import settings.BalancesTab

/** The screens BottomBarFragment (the Tego wallet's presentation) hands on to: next is the wallet itself. */
object ScreenCreators {
    val next: ScreenFactory = BalancesTab
}
