package app.screens

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.navigation.ScreenFactory
import tutorial.TutorialFragment

/** Opens the intro tutorial; nextScreen says where it goes when it ends. */
class TutorialScreenCreator(val nextScreen: TutorialFragment.NextScreen) : ScreenFactory {
    override fun create(argument: FragmentFactory): Fragment =
        TutorialFragment().apply {
            // The creator's nextScreen, not the fragment's (read from these arguments).
            arguments = bundleOf("NextScreenToOpenTag" to this@TutorialScreenCreator.nextScreen)
        }
}
