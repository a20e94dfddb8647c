package app.di;

import android.app.Application;

import com.google.common.collect.z_2;
import com.quasavik.androidapp.ui.abstractClasses.mainActivity.MainActivity;

import realisations.ActivityRealisation;

public final class ActivityCImpl extends ActivityComponent {
  public final ActivityCImpl self = this;

  public final AppComponent singletonCImpl;

  public final ActivityRetainedComponent retainedComponent;

  public ActivityCImpl(AppComponent singletonCImpl, ActivityRetainedComponent retainedComponent) {
    this.singletonCImpl = singletonCImpl;
    this.retainedComponent = retainedComponent;
  }

  @Override
  public jt.a_2.c_2 a() {
    AppComponent component = singletonCImpl;
    Application application = q4.a_2.v(component.applicationContextModule.a);
    q4.a_2.l(application);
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
    // reads a static field of the set class before the set is built
    int i = z_2.B;
    Object[] names = new Object[18];
    names[0] = "com.quasavik.androidapp.ui.viewModels.AnalyticsEventsViewModel";
    names[1] = "com.quasavik.androidapp.ui.viewModels.AuthViewModel";
    names[2] = "com.quasavik.androidapp.ui.viewModels.BalanceViewModel";
    names[3] = "com.quasavik.androidapp.ui.viewModels.BottomNavigationViewModel";
    names[4] = "com.quasavik.androidapp.ui.viewModels.configViewModel.ConfigViewModel";
    names[5] = "com.quasavik.androidapp.ui.viewModels.ConnectionsViewModel";
    System.arraycopy(remainingNames, 0, names, 6, 12);
    z_2 viewModelKeys = z_2.k(18, names);
    ViewModelFactoryImpl viewModelComponentBuilder = new ViewModelFactoryImpl(component, retainedComponent);
    return new jt.a_2.c_2(application, viewModelKeys, viewModelComponentBuilder);
  }

  @Override
  public void injectMainActivity(MainActivity mainActivity) {
    AppComponent component = singletonCImpl;
    mainActivity.sharedDependency = component.sharedDependency();
    mainActivity.activityRealisation = new ActivityRealisation();
    AppComponent.screenDependency(component);
  }

  @Override
  public ViewModelCFactory c() {
    return new ViewModelCFactory(singletonCImpl, retainedComponent, self);
  }
}
