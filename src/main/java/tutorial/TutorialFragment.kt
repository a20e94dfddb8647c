/*
 * Hosts the Compose tutorial inside a ComposeView with the bottom navigation bar hidden. The
 * NextScreen value in the arguments, read lazily into nextScreen, decides both whether a back
 * button is shown and where finishTutorial goes. The handler objects call back into this fragment
 * and its companion, so sessionManager must be assigned before any of them writes preferences.
 */
package tutorial

import app.config2.NavigationScreen
import app.feed2.navigateTo
import app.fragment.ScreenConfig
import app.navigation2.NavigationType
import app.prefs.SessionManager
import com.quasavik.androidapp.databinding.BaseFragmentContentBinding
import basefragment.BaseFragment as BaseTutorialFragment

class TutorialFragment : BaseTutorialFragment<BaseFragmentContentBinding>() {

    companion object {
        const val INITIAL_PAGE = 0

        /**
         * Marks the tutorial as shown, then for LoginScreen opens as new root the screen whose
         * route matches the stored InitialScreenTag, falling back to NavigationScreen.DEFAULT when
         * the tag is missing or matches no route; Back calls navigateBack.
         */
        fun finishTutorial(frg: TutorialFragment) {
            val editor = frg.sessionManager.prefs.edit()
            editor.putBoolean("tutorial_was_shown", true)
            editor.apply()

            when (frg.nextScreen) {
                NextScreen.LoginScreen -> {
                    val initialScreen = frg.sessionManager.prefs.getString("InitialScreenTag", null)
                        ?.let { tag -> NavigationScreen.values().find { it.route == tag } }.also {
                            SessionManager.log("initialScreen:$it")
                        } ?: NavigationScreen.DEFAULT

                    frg.navigateTo(initialScreen.destination, NavigationType.NewRootScreen)
                }
                NextScreen.Back -> frg.navigateBack()
            }
        }
    }

    lateinit var sessionManager: SessionManager

    enum class NextScreen(val showsBackButton: Boolean) {
        LoginScreen(showsBackButton = false), Back(showsBackButton = true)
    }

    val nextScreen by lazy {
        (arguments?.getSerializable("NextScreenToOpenTag") as? NextScreen?)
            ?: throw Exception("")
    }

    override fun createBindingInflater() = BaseFragmentContentBinding::inflate

    override fun getUiConfig(): ScreenConfig  = ScreenConfig(
        showBottomNavigationBar = false
    )

    override fun bindViews() {
        binding.composeView.apply {
            setContent {
                TutorialContentHandler(this@TutorialFragment)()
            }
        }
    }

}
