package app.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

/**
 * Screen shown as a fragment; isReplace chooses replace or add in the container.
 */
interface Screen : app.router.Screen, com.github.terrakok.cicerone.androidx.FragmentScreen {

    override fun createFragment(factory: FragmentFactory): Fragment

    val isReplace: Boolean

    /** Cicerone's name for isReplace. */
    override val clearContainer: Boolean get() = isReplace

    companion object {
        /** The screen showing [factory]'s fragment, as the settings menu opens its rows (Screen.ScreenUtils.replaceScreen). */
        fun from(factory: ScreenFactory): FragmentScreen = ScreenUtils.replaceScreen(factory)

        /** The same, as the feed's handlers call it (ScreenRoute.replaceScreen). */
        fun replaceScreen(factory: ScreenFactory): FragmentScreen = ScreenUtils.replaceScreen(factory)

        /** The same, as the card actions (ResponseActions) open the likes and comments screens. */
        fun create(factory: ScreenFactory): FragmentScreen = ScreenUtils.replaceScreen(factory)

        /** The same, as the requests-with-a-user screen opens a chat or a request (Screen.of). */
        fun of(factory: ScreenFactory): FragmentScreen = ScreenUtils.replaceScreen(factory)
    }

    /** The creator's offers list (app.offers.ui.SelectOfferFragment, made by the container's FragmentFactory), which the request form returns to. */
    object Offer : ScreenFactory {
        override fun create(argument: FragmentFactory): Fragment =
            argument.instantiate(Offer::class.java.classLoader!!, "app.offers.ui.SelectOfferFragment")
    }

    /** The screen showing a factory's fragment, as the remote config check opens the technical screens. */
    object Factory {
        fun of(factory: ScreenFactory): FragmentScreen = ScreenUtils.replaceScreen(factory)
    }

    object ScreenUtils {

        /**
         * Null key makes FragmentScreen fall back to the factory class name.
         */
        fun replaceScreen(screen: ScreenFactory): FragmentScreen {
            return FragmentScreen(screen, null, true)
        }

        /** The same, as the balance dialog opens the top-up screen. */
        fun fragmentScreen(screen: ScreenFactory): FragmentScreen = replaceScreen(screen)
        fun createFragmentScreen(screen: ScreenFactory): FragmentScreen = replaceScreen(screen)
        fun createScreen(screen: ScreenFactory): FragmentScreen = replaceScreen(screen)
    }
}
