package app.screens

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.navigation.ScreenFactory
import membership5.CardData

/** A card's comments screen (app.raltenix.RalteNixFragment, which shows CommentsScreenContent; made by class name), the card under "RequestIdTag". */
class CommentsScreen(val card: CardData) : ScreenFactory {
    override fun create(argument: FragmentFactory): Fragment =
        argument.instantiate(CommentsScreen::class.java.classLoader!!, "app.raltenix.RalteNixFragment").apply {
            arguments = bundleOf("RequestIdTag" to card)
        }
}
