/*
 * Fragment-level injector that ViewModelCFactory.build creates for each fragment. Each inject
 * method takes a fragment and writes values from the shared app component into its public fields.
 * Session managers come from createAppConfig, preferences from providePreferences, secure
 * preferences from provideSecurePreferences, and Gson from the network module. ViewModel lookups
 * go to the owning activity component. Methods with empty bodies assign nothing, so those
 * fragments' fields keep their default values.
 */
package app.di;

import app.profile.screen.ChatFragment;
import app.debug.AuthFragment;
import app.debug.DebugMenuFragment;
import app.debug.ProfileFragment;
import app.discover.DiscoverFragment2;
import app.feed.FeedFragment;
import app.module.GsonFactory;
import app.auth.bridge.BottomNavigationFragment;
import app.connections.OfferFragment;
import profile.UserProfileFragment;
import profilesettings.ProfileSettingsFragment;
import app.responses.PublishPostFragment;
import app.responses.MediaResponseFragment;
import ui.splash.SplashFragment;
import app.ui.suspended.SuspendedFragment;
import app.ui.presentation.TopContentFragment;
import tutorial.TutorialFragment;

public final class FragmentInjectorImpl extends AppInjectorBase {
  /**
   * The same app component that the owning activity component holds; every injected value comes
   * from it.
   */
  public final AppComponent singletonCImpl;

  /**
   * Used only to forward ViewModel factory requests.
   */
  public final ActivityCImpl activityCImpl;

  public FragmentInjectorImpl(AppComponent singletonCImpl, ActivityCImpl activityCImpl) {
    this.singletonCImpl = singletonCImpl;
    this.activityCImpl = activityCImpl;
  }

  public void injectDiscoverFragment() {
  }

  @Override
  public void injectMembershipFragment() {
  }

  @Override
  public void injectVasTransactionsFragment() {
  }

  @Override
  public void injectMainNotInternetFragment() {
  }

  @Override
  public void injectPayableResponseFragment() {
  }

  @Override
  public void injectPaytagsFragment() {
  }

  @Override
  public void injectInstallBottomFragment() {
  }

  @Override
  public void injectPaymentMethodsFragment() {
  }

  @Override
  public void injectSubscribeBottomSheetDialogFragment() {
  }

  @Override
  public void injectPreviewFragment() {
  }

  @Override
  public void injectRewardFeedFragment() {
  }

  @Override
  public void injectFeedFragment(FeedFragment feedFragment) {
    singletonCImpl.createAppConfig();
  }


  @Override
  public void injectPublishPostFragment(PublishPostFragment publishPostFragment) {
    // The preferences value lands in a differently named field per fragment: myDialogPreferences
    // here, dialogPreferences in ChatFragment, dialogStateStore in MediaResponseFragment and
    // screenDependency in OfferFragment.
    publishPostFragment.myDialogPreferences = AppComponent.providePreferences(singletonCImpl);
  }

  @Override
  public void injectBottomNavigationFragment(BottomNavigationFragment bottomNavigationFragment) {
    AppComponent component = singletonCImpl;
    AppComponent.providePreferences(component);
    component.createAppConfig();
  }

  @Override
  public void injectProfileFragment(ProfileFragment profileFragment) {
    // The profile, splash, suspended, tutorial and top-content fragments each get only a
    // sessionManager, from a separate createAppConfig call per injection.
    profileFragment.sessionManager = singletonCImpl.createAppConfig();
  }

  @Override
  public void injectPreviewComponentFragment() {
  }

  @Override
  public void injectPreviewVideoFragment() {
  }

  @Override
  public void injectWalletFragment() {
  }

  @Override
  public void injectMembershipFeaturesFragment() {
  }

  @Override
  public void injectUserProfileFragment(UserProfileFragment userProfileFragment) {
    AppComponent component = singletonCImpl;
    component.createAppConfig();
    AppComponent.providePreferences(component);
  }

  @Override
  public void injectBottomOfferFragment() {
  }

  @Override
  public void injectRequestsFragment() {
  }

  /** RequestsFragment's Hilt base injects through app.requests.FragmentInjector. */
  @Override
  public void inject2() {
    // Any work added to injectRequestsFragment also runs for inject2.
    injectRequestsFragment();
  }

  @Override
  public void injectSplashFragment(SplashFragment splashFragment) {
    splashFragment.sessionManager = singletonCImpl.createAppConfig();
  }

  @Override
  public void injectChatFragment(ChatFragment chatFragment) {
    chatFragment.dialogPreferences = AppComponent.providePreferences(singletonCImpl);
  }

  @Override
  public void injectNotificationsFragment() {
  }

  @Override
  public void injectCreatorProfileFragment() {
  }

  @Override
  public dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    // Delegates instead of building its own factory, so fragments use the activity's ViewModel key
    // set and retained component.
    return activityCImpl.getHiltInternalFactoryFactory();
  }


  @Override
  public void injectMediaResponseFragment(MediaResponseFragment mediaResponseFragment) {
    mediaResponseFragment.dialogStateStore = AppComponent.providePreferences(singletonCImpl);
  }

  @Override
  public void injectPaymentsFragment() {
  }

  @Override
  public void injectSettingsFragment() {
  }

  @Override
  public void injectVideoFragment() {
  }

  @Override
  public void injectConnectionsFragment() {
  }

  @Override
  public void injectVideoOnPlayFragment() {
  }

  @Override
  public void injectSuspendedFragment(SuspendedFragment suspendedFragment) {
    suspendedFragment.sessionManager = singletonCImpl.createAppConfig();
  }

  @Override
  public void injectLogoutDialogFragment() {
  }

  @Override
  public void injectRalteNixFragment() {
  }

  @Override
  public void injectAuthFragment(AuthFragment authFragment) {
    AppComponent.providePreferences(singletonCImpl);
  }

  @Override
  public void injectLeaderboardFragment() {
  }

  @Override
  public void injectLoyaltyCapFragment() {
  }

  @Override
  public void injectFriendsFragment() {
  }

  @Override
  public void injectPayableFragment() {
  }

  @Override
  public void injectOfferFragment(OfferFragment offerFragment) {
    offerFragment.screenDependency = AppComponent.providePreferences(singletonCImpl);
  }

  @Override
  public void injectAchievementsFragment() {
  }

  @Override
  public void injectPermissionsFragment() {
  }

  @Override
  public void injectInviteFragment() {
  }

  @Override
  public void injectPlpayableProfileFragment() {
  }

  @Override
  public void injectBindPhoneFragment() {
  }

  @Override
  public void injectSkillCategoryFragment() {
  }

  @Override
  public void injectPersonalMessageComponentFragment() {
  }

  @Override
  public void injectPlProfilosantTabContainerFragment() {
  }

  @Override
  public void injectPlPayableSettingsFragment() {
  }

  @Override
  public void injectAchievementPreviewBottomSheetDialogFragment() {
  }

  @Override
  public void injectDebugMenuFragment(DebugMenuFragment debugMenuFragment) {
    AppComponent component = singletonCImpl;
    debugMenuFragment.sessionManager = component.createAppConfig();
    // The only fragment here given both kinds of preferences: appPreferences from the secure
    // provider and dialogPreferences from the plain one.
    debugMenuFragment.appPreferences = AppComponent.provideSecurePreferences(component);
    debugMenuFragment.dialogPreferences = AppComponent.providePreferences(component);
  }

  @Override
  public void injectCustomRequestsFragment() {
  }

  @Override
  public void injectTutorialFragment(TutorialFragment tutorialFragment) {
    tutorialFragment.sessionManager = singletonCImpl.createAppConfig();
  }

  @Override
  public void injectMessengerFragment() {
  }

  @Override
  public void injectTopContentFragment(TopContentFragment topContentFragment) {
    topContentFragment.sessionManager = singletonCImpl.createAppConfig();
  }

  @Override
  public void injectVasTransactionListFragment() {
  }

  public void injectAccountInfoFragment() {
  }

  @Override
  public void injectDiscoverFragment2(DiscoverFragment2 discoverFragment2) {
    // Gson is passed through a setter, not a field, and is built from the app component's network
    // module on every injection.
    discoverFragment2.setGson(GsonFactory.create(singletonCImpl.networkModule));
  }

  @Override
  public void injectProfileSettingsFragment(ProfileSettingsFragment profileSettingsFragment) {
    AppComponent component = singletonCImpl;
    component.createAppConfig();
    AppComponent.providePreferences(component);
  }

  public void injectStartFragment() {
  }

  public void injectAutoPayFragment() {
  }

  @Override
  public void injectActivity() {
  }

  @Override
  public void injectFragment() {
  }

  @Override
  public void inject() {
  }
}
