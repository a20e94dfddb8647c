package profilesettings

import analytics.AnalyticsLogger
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.config.ConfigFetchUseCase
import app.di.AppComponent
import app.discover3.DiscoverFragment
import app.navigation.Screen
import app.repository.ApiHolder
import app.repository.BannerApi
import app.repository.CustomServicesUseCase
import app.repository.FileUploader
import app.repository.FollowingApiHolder
import app.repository.ItemsUseCase
import app.repository.ProfileApi
import app.repository.ProfileApiHolder
import app.repository.UserSearchApi
import app.repository.WallApiHolder
import app.service.ServiceHolder
import app.service.SuspendApiClient
import com.google.gson.Gson
import com.quasavik.androidapp.R
import com.quasavik.androidapp.ui.viewModels.AnalyticsEventsViewModel
import com.quasavik.androidapp.ui.viewModels.BalanceViewModel
import com.quasavik.androidapp.ui.viewModels.BottomNavigationViewModel
import com.quasavik.androidapp.ui.viewModels.DiscoverViewModel
import com.quasavik.androidapp.ui.viewModels.ProfileViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import settings.SettingsTab
import testing.SignedInScreenTest

/** J64: the settings menu of a signed-in fan; its Language row opens the language page (app.discover3.DiscoverFragment). */
@RunWith(RobolectricTestRunner::class)
class ProfileSettingsTest : SignedInScreenTest() {
    @Test
    fun languageRowOpensTheLanguagePage() {
        val activity = compose.activity
        val c = signedIn.component
        val api = c.membershipService()
        val logger = AnalyticsLogger(signedIn.app, Gson(), c.sessionManager(), api)
        // The activity's view models, made as ViewModelFactory makes them; `by viewModels()` finds them in its store.
        val made = mapOf<Class<*>, () -> ViewModel>(
            BottomNavigationViewModel::class.java to {
                BottomNavigationViewModel(c.sessionManager(), c.exoPlayerProvider.get(), c.settingsProvider.get(), AppComponent.preferencesProvider(c))
            },
            ProfileViewModel::class.java to {
                ProfileViewModel(
                    logger, ProfileApi(api), c.sessionManager(), FollowingApiHolder(api), ItemsUseCase(api), ConfigFetchUseCase(api),
                    ProfileApi(api), FileUploader(api), WallApiHolder(api), UserSearchApi(api), AppComponent.payTagsRepository(c),
                    c.localRepositoryProvider.get(), c.sessionProvider.get(), c.apiProvider.get(), AppComponent.preferencesProvider(c),
                    CustomServicesUseCase(api), c.mediaProvider.get(), c.workerProvider.get(),
                )
            },
            AnalyticsEventsViewModel::class.java to { AnalyticsEventsViewModel(logger, c.sessionManager(), FollowingApiHolder(api)) },
            BalanceViewModel::class.java to {
                BalanceViewModel(logger, BannerApi(api), c.sessionManager(), ProfileApi(api), ServiceHolder(api), ApiHolder(api))
            },
            DiscoverViewModel::class.java to {
                DiscoverViewModel(
                    logger, c.sessionManager(), UserSearchApi(api), ProfileApi(api), ProfileApiHolder(api), c.databaseRepository.get(),
                    SuspendApiClient(api), AppComponent.preferencesProvider(c),
                )
            },
        )
        val provider = ViewModelProvider(activity, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = made.getValue(modelClass)() as T
        })
        made.keys.forEach { @Suppress("UNCHECKED_CAST") provider[it as Class<ViewModel>] }
        val shown = { compose.waitForIdle(); activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) }
        compose.runOnUiThread { activity.globalRouter.router.newRootScreen(Screen.ScreenUtils.replaceScreen(SettingsTab)) }
        assertTrue(shown() is ProfileSettingsFragment)
        compose.onNodeWithText("Language").performScrollTo().performClick()
        val page = shown() as DiscoverFragment
        assertEquals(DiscoverFragment.FilterPage.ChooseLanguageFromProfileSettings, page.requireArguments().getSerializable("TYPE"))
    }
}
