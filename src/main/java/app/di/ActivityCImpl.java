/*
 * Activity-level dependency component that ViewModelCProvider.build creates for each activity; it
 * keeps the app component and the retained component it was given and passes both on. It gives
 * Hilt's ViewModel factory the set of ViewModel class names to serve, fills MainActivity's fields,
 * and creates fragment builders that carry this same instance, so fragment injectors reach the
 * same components.
 */
package app.di;

import android.app.Application;

import app.util.EventParams;
import com.google.common.collect.ImmutableSet;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import com.quasavik.androidapp.ui.abstractClasses.mainActivity.MainActivity;

import realisations.ActivityRealisation;

public final class ActivityCImpl extends ActivityComponent {
  /**
   * Gives fragment builders this exact instance, so their injectors forward ViewModel requests
   * back here.
   */
  public final ActivityCImpl self = this;

  public final AppComponent singletonCImpl;

  public final ActivityRetainedComponent retainedComponent;

  public ActivityCImpl(AppComponent singletonCImpl, ActivityRetainedComponent retainedComponent) {
    this.singletonCImpl = singletonCImpl;
    this.retainedComponent = retainedComponent;
  }

  @Override
  public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    AppComponent component = singletonCImpl;
    Application application = EventParams.getApplication(component.contextModule.context);
    EventParams.checkNotNull(application);
    // The six direct entries below and these twelve names fill the 18 slots of names.
    String[] remainingNames = {"com.quasavik.androidapp.ui.viewModels.DialogsControllerViewModel",
        "com.quasavik.androidapp.ui.viewModels.DiscoverViewModel",
        "com.quasavik.androidapp.ui.viewModels.FilesViewModel",
        "com.quasavik.androidapp.ui.viewModels.FirebaseViewModel",
        "com.quasavik.androidapp.ui.viewModels.GamificationViewModel",
        "com.quasavik.androidapp.ui.viewModels.InviteViewModel",
        "com.quasavik.androidapp.ui.viewModels.LeaderboardViewModel",
        "com.quasavik.androidapp.ui.viewModels.MembershipViewModel",
        "com.quasavik.androidapp.ui.viewModels.PayTagsViewModel",
        "com.quasavik.androidapp.ui.viewModels.ProfileViewModel",
        "com.quasavik.androidapp.ui.viewModels.RalteNixViewModel",
        "com.quasavik.androidapp.ui.viewModels.VideoPlayerViewModel"};
    Object[] names = new Object[18];
    names[0] = "com.quasavik.androidapp.ui.viewModels.AnalyticsEventsViewModel";
    names[1] = "com.quasavik.androidapp.ui.viewModels.AuthViewModel";
    names[2] = "com.quasavik.androidapp.ui.viewModels.BalanceViewModel";
    names[3] = "com.quasavik.androidapp.ui.viewModels.BottomNavigationViewModel";
    names[4] = "com.quasavik.androidapp.ui.viewModels.configViewModel.ConfigViewModel";
    names[5] = "com.quasavik.androidapp.ui.viewModels.ConnectionsViewModel";
    // Copies indices 0–11 of remainingNames into slots 6–17, so 6 + 12 = 18. The array size, the
    // direct entries and the copy length must change together. A copy that runs past either
    // array's end makes arraycopy throw IndexOutOfBoundsException, and a name outside the copied
    // range is dropped.
    System.arraycopy(remainingNames, 0, names, 6, 12);
    // copyOf keeps insertion order and drops duplicates. Hilt's factory treats these class names
    // as the keys of the ViewModels it creates through the builder below.
    ImmutableSet viewModelKeys = ImmutableSet.copyOf(names);
    // The builder holds the retained component, so objects built for ViewModels use the same
    // retained scope as this activity.
    ViewModelFactoryImpl viewModelComponentBuilder = new ViewModelFactoryImpl(component, retainedComponent);
    return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(application, viewModelKeys, viewModelComponentBuilder);
  }

  @Override
  public void injectMainActivity(MainActivity mainActivity) {
    AppComponent component = singletonCImpl;
    // Each injection of MainActivity calls createAppConfig again for its sessionManager.
    mainActivity.sessionManager = component.createAppConfig();
    // Each injection creates its own ActivityRealisation.
    mainActivity.activityRealisation = new ActivityRealisation();
    AppComponent.providePreferences(component);
  }

  @Override
  public ViewModelCFactory fragmentComponentBuilder() {
    return new ViewModelCFactory(singletonCImpl, retainedComponent, self);
  }
}
