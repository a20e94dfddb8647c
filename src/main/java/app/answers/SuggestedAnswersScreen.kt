package app.answers

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.navigation.ScreenFactory

/** A creator's suggested answers (settings menu); the first commit has no fragment for it, made by class name. */
object SuggestedAnswersScreen : ScreenFactory {
    override fun create(argument: FragmentFactory): Fragment =
        argument.instantiate(SuggestedAnswersScreen::class.java.classLoader!!, "app.answers.SuggestedAnswersFragment")
}
