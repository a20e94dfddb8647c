package app.screens

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.navigation.ScreenFactory
import membership5.CardData

/** Who liked a card (likes.LikesFragment, made by class name), the card under the "MediaResponseItemTag" it reads. */
class LikesScreen(val card: CardData) : ScreenFactory {
    override fun create(argument: FragmentFactory): Fragment =
        argument.instantiate(LikesScreen::class.java.classLoader!!, "likes.LikesFragment").apply {
            arguments = bundleOf("MediaResponseItemTag" to card)
        }
}
