/*
 * Builds the profile settings screen from two Compose hosts in a toolbar-plus-content binding: a
 * simple toolbar with back navigation, and a ProfileScreen fed by profile and balance state from
 * activity-scoped view models. Each tapped list item first posts a ScreenEvent when it carries an
 * event name, then one `when` over ListItemModel maps it to a navigation target, a tab switch, an
 * external link or a toast. Items the `when` does not name fall to its final toast branch.
 * bindViews reads binding.toolbar and binding.content, so it needs the binding that
 * createBindingInflater produces.
 */
package profilesettings

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.p_2
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.activityViewModels
import analytics.AnalyticsEvent
import analytics.ScreenEvent
import app.answers.SuggestedAnswersScreen
import app.discover.DiscoverFragment as CreateContentFragment
import app.discover3.DiscoverFragment
import app.feed2.navigateTo
import app.feed2.observeLiveData
import app.feed2.openLink as openUrl
import app.feed2.postActionsToActivity
import app.flow.refreshProfile
import app.fragment.ScreenConfig
import app.help.HelpCenterScreen
import app.navigation.Screen
import settings.NotificationsTab as NotificationsScreen
import app.profile.ProfileDestination
import app.profile6.ProfileScreen
import app.screens.ContentOpenFromScreen
import app.screens.EditProfileScreen
import app.screens.IWillDoItLaterNavigation
import app.screens.MyIdScreen
import app.screens.TutorialScreenCreator as NextScreen
import app.screens.OpenFromTagScreen
import app.screens.TypeScreen
import app.settings.AddCommunityScreen
import settings.ContactCostTab as ContactScoreScreen
import app.settings.KycVerificationScreen
import app.settings.LegalInfoScreen
import settings.BalancesTab as PaymentMethodScreen
import settings.SecurityTab as PrivacySettingsScreen
import app.settings.TutorialsScreen
import app.toolbar.ToolbarFactory
import app.ui.loading.observeAsState
import app.ui.requestcards.BundleUtils
import app.ui.widgets.ListItemModel
import app.user.UserResponse
import app.viewmodel.ViewModelLauncher
import app.viewmodel.coroutines.ObserveBalanceJob
import com.quasavik.androidapp.R
import com.quasavik.androidapp.databinding.BaseFragmentToolbarContentBinding
import com.quasavik.androidapp.ui.viewModels.BalanceViewModel
import com.quasavik.androidapp.ui.viewModels.BottomNavigationViewModel
import com.quasavik.androidapp.ui.viewModels.ProfileViewModel
import tutorial.TutorialFragment
import ui.invite.InviteFragment

/**
 * Overrides createBindingInflater directly, so the throwing bindingInflater getter of
 * BaseBindingFragment is never reached for this screen.
 */
class ProfileSettingsFragment : BaseBindingFragment<BaseFragmentToolbarContentBinding>() {
    /**
     * activityViewModels scopes these three to the hosting activity, so the profile, balance and
     * merchant state seen here is the same instance other fragments of that activity use and
     * survives this fragment being replaced.
     */
    val profileViewModel: ProfileViewModel by activityViewModels()
    val balanceViewModel: BalanceViewModel by activityViewModels()
    val bottomNavViewModel: BottomNavigationViewModel by activityViewModels()

    override fun getUiConfig(): ScreenConfig {
        return ScreenConfig(false)
    }

    /**
     * The inflate reference's (LayoutInflater, ViewGroup?, Boolean) shape matches the function
     * type the base class expects.
     */
    override fun createBindingInflater(): (
        LayoutInflater, ViewGroup?, Boolean
    ) -> BaseFragmentToolbarContentBinding {
        return BaseFragmentToolbarContentBinding::inflate
    }

    override fun bindViews() {
        p_2.j0("ProfileSettingsFragment onCreateView")
        // The back arrow uses the fragment's own navigateBack, and the title is resolved inside
        // composition so it follows the current locale resources.
        binding.toolbar.setContent {
            ToolbarFactory.showSimpleToolbar(
                onBackClick = ::navigateBack,
                title = stringResource(R.string.profile_settings_top_bar_title)
            )
        }

        // The profile LiveData is turned into Compose State, and that State object itself goes to
        // ProfileScreen, which reads it there, so a new profile value recomposes the screen
        // without re-running this setup.
        binding.content.setContent {
            val profileResult = profileViewModel.getProfile().observeAsState()
            val balanceViewModelLocal = this.balanceViewModel
            // The balance job is launched from the composable body, before the balance LiveData is
            // observed, so this launch call runs again whenever this content recomposes.
            ViewModelLauncher.launch(
                balanceViewModelLocal,
                ObserveBalanceJob(balanceViewModelLocal, null)
            )
            val balance = balanceViewModelLocal.balance.observeAsState()
            // Read once per composition and passed down as a plain value; the InviteBusinessOwners
            // branch asks isMerchant() again at click time instead of reusing it.
            val merchantRole = bottomNavViewModel.isMerchant()
            // remember keeps the same lambda instance across recompositions, so ProfileScreen
            // receives a stable callback rather than a new one each pass.
            val navigateToProfile = remember {
                { navigateTo(Screen.from(ProfileDestination)) }
            }

            // Besides item clicks, ProfileScreen gets a tutorials shortcut that opens the same
            // TutorialsScreen as the Tutorials item, and an account-deleted callback that asks the
            // activity to refresh the profile with true.
            ProfileScreen(
                profileResult = profileResult,
                onOpenItem = { item ->
                    item.eventName?.let {
                        postActionsToActivity(
                            ScreenEvent(it)
                        )
                    }
                    when (item) {
                        ListItemModel.PersonalInfo -> navigateTo(Screen.from(EditProfileScreen))
                        ListItemModel.PaymentMethod -> navigateTo(
                            Screen.from(PaymentMethodScreen)
                        )

                        // Switches the bottom navigation tab instead of pushing a screen, so
                        // nothing is added to the back stack here.
                        ListItemModel.JoinTheExpertNetwork -> bottomNavViewModel.switchTab()
                        ListItemModel.LegalInfo -> navigateTo(
                            Screen.from(LegalInfoScreen)
                        )

                        ListItemModel.KYCVerification -> navigateTo(
                            Screen.from(KycVerificationScreen)
                        )

                        ListItemModel.ContactScore -> navigateTo(
                            Screen.from(ContactScoreScreen)
                        )

                        // Observes the profile again at click time; on success the payload is cast
                        // to UserResponse, whose count becomes the MyIdScreen argument. A payload
                        // of any other type makes the cast throw.
                        ListItemModel.QuasavikId -> observeLiveData(
                            profileViewModel.getProfile(),
                            successAction = { result ->
                                val contactScoreResponse = (result.data as UserResponse).count
                                navigateTo(
                                    Screen.from(
                                        MyIdScreen(
                                            contactScoreResponse
                                        )
                                    )
                                )
                            }
                        )

                        ListItemModel.CreateYourContent -> {
                            // PROFILE_SETTINGS tells the content-creation screen where it was
                            // opened from.
                            val openFrom = CreateContentFragment.OpenSource.PROFILE_SETTINGS
                            navigateTo(
                                Screen.from(
                                    ContentOpenFromScreen(
                                        openFrom
                                    )
                                )
                            )
                        }

                        ListItemModel.Tutorials -> navigateTo(
                            Screen.from(TutorialsScreen)
                        )

                        ListItemModel.AddCommunity -> navigateTo(
                            Screen.from(AddCommunityScreen)
                        )

                        ListItemModel.InviteBusinessOwners -> {
                            // Merchants open the invite screen as Setting, everyone else as
                            // Register, using the merchant flag at the moment of the tap.
                            val openFrom: InviteFragment.OpenSource = if (bottomNavViewModel.isMerchant()) {
                                InviteFragment.OpenSource.Setting
                            } else {
                                InviteFragment.OpenSource.Register
                            }
                            navigateTo(
                                Screen.from(
                                    OpenFromTagScreen(
                                        from = openFrom
                                    )
                                )
                            )
                        }

                        // CountryRegion, Language and Currency all open the same TypeScreen; only
                        // the FilterPage value differs, so a new chooser of this kind needs just
                        // another FilterPage case.
                        ListItemModel.CountryRegion -> {
                            val filterPage =
                                DiscoverFragment.FilterPage.ChooseCountryFromProfileSettings
                            navigateTo(
                                Screen.from(
                                    TypeScreen(
                                        filterType = filterPage
                                    )
                                )
                            )
                        }

                        // Availability hours reuse the "do it later" navigation target, built with
                        // false.
                        ListItemModel.AvailabilityHours -> navigateTo(
                            Screen.from(IWillDoItLaterNavigation(false))
                        )

                        ListItemModel.PrivacySettings -> navigateTo(
                            Screen.from(PrivacySettingsScreen)
                        )

                        ListItemModel.PublicProfileSettings -> BundleUtils.showToast(
                            requireContext(),
                            "click on item $item"
                        )

                        // Posts its own tutorial-click analytics event in addition to any
                        // ScreenEvent already sent from eventName, then opens the tutorial screen
                        // with Back as its next step.
                        ListItemModel.VoiceVisitorCards -> {
                            postActionsToActivity(AnalyticsEvent.Settings.Tutorial.Click())
                            navigateTo(
                                Screen.from(
                                    NextScreen(
                                        TutorialFragment.NextScreen.Back
                                    )
                                )
                            )
                        }

                        ListItemModel.Language -> {
                            val filterPage =
                                DiscoverFragment.FilterPage.ChooseLanguageFromProfileSettings
                            navigateTo(
                                Screen.from(
                                    TypeScreen(
                                        filterType = filterPage
                                    )
                                )
                            )
                        }

                        ListItemModel.Currency -> {
                            val filterPage =
                                DiscoverFragment.FilterPage.ChooseCurrencyFromProfileSettings
                            navigateTo(
                                Screen.from(
                                    TypeScreen(
                                        filterType = filterPage
                                    )
                                )
                            )
                        }

                        // Privacy policy and terms of use open external pages through openUrl
                        // instead of an in-app Screen, both passing false as the second argument.
                        ListItemModel.PrivacyPolicy -> {
                            openUrl(
                                "https://company.example/app-policy",
                                false
                            )
                        }

                        ListItemModel.TermsOfUse -> {
                            openUrl(
                                "https://company.example/app-terms",
                                false
                            )
                        }

                        ListItemModel.OnlineCalendar -> {}

                        ListItemModel.PostPaymentPriceDecisionMaking -> {}

                        // Help center, notifications and suggested answers each map to a fixed
                        // screen object, with no arguments taken from the item or profile.
                        ListItemModel.HelpCenter -> navigateTo(
                            Screen.from(HelpCenterScreen)
                        )

                        ListItemModel.Notifications -> navigateTo(
                            Screen.from(NotificationsScreen)
                        )

                        ListItemModel.SelectSuggestedAnswers -> {
                            navigateTo(
                                Screen.from(SuggestedAnswersScreen)
                            )
                        }

                        else -> BundleUtils.showToast(requireContext(), "click on item $item")
                    }
                },
                onOpenTutorials = {
                    navigateTo(Screen.from(TutorialsScreen))
                },
                onAccountDeleted = {
                    mainActivity.refreshProfile(true)
                },
                merchantRole = merchantRole,
                balance = balance,
                navigateToProfileScreen = navigateToProfile
            )
        }
    }
}
