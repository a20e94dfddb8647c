/*
 * Builds the UI's view models on demand from the application's AppComponent. The constructor
 * stores the component, then creates one SwitchingProvider per view model, each tagged with an
 * integer id. getHiltViewModelMap pairs each view model's fully qualified class name with its
 * provider. A provider's get() switches on its id and calls the matching view model constructor,
 * taking each dependency from the shared component, either through the component's providers and
 * factory methods or by wrapping a fresh createApi() result in a repository or holder. Every case
 * constructs its view model with new, so each get() returns a fresh instance.
 */
package app.di;

import android.app.Application;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import app.config.ConfigFetchUseCase;
import analytics.AnalyticsLogger;
import app.util.EventParams;
import files.FileCacheImpl;
import app.inject.InstanceProvider;
import app.module.GsonFactory;
import app.repository.ApiHolder;
import app.repository.BannerApi;
import app.repository.CustomServicesUseCase;
import app.repository.FileUploader;
import app.repository.FollowingApiHolder;
import app.repository.ItemsUseCase;
import app.repository.ProfileApi;
import app.repository.ProfileApiHolder;
import app.repository.ProfileApiRepository;
import app.repository.UserSearchApi;
import app.repository.WallApiHolder;
import app.service.ClientHolder;
import app.service.ServiceHolder;
import app.service.SuspendApiClient;
import com.google.common.collect.ImmutableMap;
import com.quasavik.androidapp.ui.viewModels.AnalyticsEventsViewModel;
import com.quasavik.androidapp.ui.viewModels.AuthViewModel;
import com.quasavik.androidapp.ui.viewModels.BalanceViewModel;
import com.quasavik.androidapp.ui.viewModels.BottomNavigationViewModel;
import com.quasavik.androidapp.ui.viewModels.ConnectionsViewModel;
import com.quasavik.androidapp.ui.viewModels.DialogsControllerViewModel;
import com.quasavik.androidapp.ui.viewModels.DiscoverViewModel;
import com.quasavik.androidapp.ui.viewModels.FilesViewModel;
import com.quasavik.androidapp.ui.viewModels.FirebaseViewModel;
import com.quasavik.androidapp.ui.viewModels.GamificationViewModel;
import com.quasavik.androidapp.ui.viewModels.InviteViewModel;
import com.quasavik.androidapp.ui.viewModels.LeaderboardViewModel;
import com.quasavik.androidapp.ui.viewModels.MembershipViewModel;
import com.quasavik.androidapp.ui.viewModels.PayTagsViewModel;
import com.quasavik.androidapp.ui.viewModels.ProfileViewModel;
import com.quasavik.androidapp.ui.viewModels.RalteNixViewModel;
import com.quasavik.androidapp.ui.viewModels.VideoPlayerViewModel;
import com.quasavik.androidapp.ui.viewModels.configViewModel.ConfigViewModel;
import java.util.Map;
import javax.inject.Provider;

public final class ViewModelFactory extends ViewComponentBase {
    /**
     * Every dependency comes from this component. SwitchingProvider reads it both through its own
     * field and through viewModelFactory.component, and initialize passes this same object to
     * both, so the two paths reach the same instance.
     */
    public final AppComponent component;
    /**
     * Each provider field is set once in initialize and stays null until then, so
     * getHiltViewModelMap would put nulls into the map if it ran before the constructor finished.
     */
    public SwitchingProvider<AnalyticsEventsViewModel> analyticsEventsViewModelProvider;
    public SwitchingProvider<AuthViewModel> authViewModelProvider;
    public SwitchingProvider<BalanceViewModel> balanceViewModelProvider;
    public SwitchingProvider<BottomNavigationViewModel> bottomNavigationViewModelProvider;
    public SwitchingProvider<ConfigViewModel> configViewModelProvider;
    public SwitchingProvider<ConnectionsViewModel> connectionsViewModelProvider;
    public SwitchingProvider<DialogsControllerViewModel> dialogsControllerViewModelProvider;
    public SwitchingProvider<DiscoverViewModel> discoverViewModelProvider;
    public SwitchingProvider<FilesViewModel> filesViewModelProvider;
    public SwitchingProvider<FirebaseViewModel> firebaseViewModelProvider;
    public SwitchingProvider<GamificationViewModel> gamificationViewModelProvider;
    public SwitchingProvider<InviteViewModel> inviteViewModelProvider;
    public SwitchingProvider<LeaderboardViewModel> leaderboardViewModelProvider;
    public SwitchingProvider<MembershipViewModel> membershipViewModelProvider;
    public SwitchingProvider<PayTagsViewModel> payTagsViewModelProvider;
    public SwitchingProvider<ProfileViewModel> profileViewModelProvider;
    public SwitchingProvider<RalteNixViewModel> ralteNixViewModelProvider;
    public SwitchingProvider<VideoPlayerViewModel> videoPlayerViewModelProvider;

    /**
     * The component has to be assigned before initialize runs, because initialize copies the field
     * into every provider. Swapping the two lines would leave every provider holding null and make
     * every get() fail.
     */
    public ViewModelFactory(AppComponent component, ActivityRetainedComponent activityRetainedComponent) {
        this.component = component;
        initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
        // Each id here must equal the case label in SwitchingProvider.get that builds the same
        // view model, for example id 4 reaching the ConfigViewModel case. The cast in get is
        // unchecked, so a mismatched id would hand a field the wrong view model type, and the
        // error would only surface where the result is used.
        this.analyticsEventsViewModelProvider = new SwitchingProvider<>(component, this, 0);
        this.authViewModelProvider = new SwitchingProvider<>(component, this, 1);
        this.balanceViewModelProvider = new SwitchingProvider<>(component, this, 2);
        this.bottomNavigationViewModelProvider = new SwitchingProvider<>(component, this, 3);
        this.configViewModelProvider = new SwitchingProvider<>(component, this, 4);
        this.connectionsViewModelProvider = new SwitchingProvider<>(component, this, 5);
        this.dialogsControllerViewModelProvider = new SwitchingProvider<>(component, this, 6);
        this.discoverViewModelProvider = new SwitchingProvider<>(component, this, 7);
        this.filesViewModelProvider = new SwitchingProvider<>(component, this, 8);
        this.firebaseViewModelProvider = new SwitchingProvider<>(component, this, 9);
        this.gamificationViewModelProvider = new SwitchingProvider<>(component, this, 10);
        this.inviteViewModelProvider = new SwitchingProvider<>(component, this, 11);
        this.leaderboardViewModelProvider = new SwitchingProvider<>(component, this, 12);
        this.membershipViewModelProvider = new SwitchingProvider<>(component, this, 13);
        this.payTagsViewModelProvider = new SwitchingProvider<>(component, this, 14);
        this.profileViewModelProvider = new SwitchingProvider<>(component, this, 15);
        this.ralteNixViewModelProvider = new SwitchingProvider<>(component, this, 16);
        this.videoPlayerViewModelProvider = new SwitchingProvider<>(component, this, 17);
    }

    /**
     * Returns a new AnalyticsLogger on every call, so view models built by separate get() calls
     * each receive their own instance.
     */
    public static AnalyticsLogger provideSharedDependencies(ViewModelFactory viewModelFactory) {
        // The Application is looked up from the context module's context on every call, and then
        // the Gson, app config and API are each produced by calling the component's factory
        // methods again rather than reusing earlier results.
        AppComponent component = viewModelFactory.component;
        Application application = EventParams.getApplication(component.contextModule.context);
        EventParams.checkNotNull(application);
        return new AnalyticsLogger(application, GsonFactory.create(component.networkModule), component.createAppConfig(), component.createApi());
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public final Map<String, Provider<ViewModel>> getHiltViewModelMap() {
        // Keys are fully qualified class name strings, so a renamed or moved view model class must
        // have its key changed to match, or it will not be found. The expected size of 18 matches
        // the entry count. Guava's builder throws on duplicate keys at build(). A new map is built
        // on each call, but it holds the same provider objects.
        return ImmutableMap.<String, Provider<ViewModel>>builderWithExpectedSize(18)
            .put("com.quasavik.androidapp.ui.viewModels.AnalyticsEventsViewModel", ((InstanceProvider) (analyticsEventsViewModelProvider)))
            .put("com.quasavik.androidapp.ui.viewModels.AuthViewModel", ((InstanceProvider) (authViewModelProvider)))
            .put("com.quasavik.androidapp.ui.viewModels.BalanceViewModel", ((InstanceProvider) (balanceViewModelProvider)))
            .put("com.quasavik.androidapp.ui.viewModels.BottomNavigationViewModel", ((InstanceProvider) (bottomNavigationViewModelProvider)))
            .put("com.quasavik.androidapp.ui.viewModels.configViewModel.ConfigViewModel", ((InstanceProvider) (configViewModelProvider)))
            .put("com.quasavik.androidapp.ui.viewModels.ConnectionsViewModel", ((InstanceProvider) (connectionsViewModelProvider)))
            .put("com.quasavik.androidapp.ui.viewModels.DialogsControllerViewModel", ((InstanceProvider) (dialogsControllerViewModelProvider)))
            .put("com.quasavik.androidapp.ui.viewModels.DiscoverViewModel", ((InstanceProvider) (discoverViewModelProvider)))
            .put("com.quasavik.androidapp.ui.viewModels.FilesViewModel", ((InstanceProvider) (filesViewModelProvider)))
            .put("com.quasavik.androidapp.ui.viewModels.FirebaseViewModel", ((InstanceProvider) (firebaseViewModelProvider)))
            .put("com.quasavik.androidapp.ui.viewModels.GamificationViewModel", ((InstanceProvider) (gamificationViewModelProvider)))
            .put("com.quasavik.androidapp.ui.viewModels.InviteViewModel", ((InstanceProvider) (inviteViewModelProvider)))
            .put("com.quasavik.androidapp.ui.viewModels.LeaderboardViewModel", ((InstanceProvider) (leaderboardViewModelProvider)))
            .put("com.quasavik.androidapp.ui.viewModels.MembershipViewModel", ((InstanceProvider) (membershipViewModelProvider)))
            .put("com.quasavik.androidapp.ui.viewModels.PayTagsViewModel", ((InstanceProvider) (payTagsViewModelProvider)))
            .put("com.quasavik.androidapp.ui.viewModels.ProfileViewModel", ((InstanceProvider) (profileViewModelProvider)))
            .put("com.quasavik.androidapp.ui.viewModels.RalteNixViewModel", ((InstanceProvider) (ralteNixViewModelProvider)))
            .put("com.quasavik.androidapp.ui.viewModels.VideoPlayerViewModel", ((InstanceProvider) (videoPlayerViewModelProvider)))
            .build();
    }

    /**
     * A single class stands in for all the view model providers and picks what to build from id.
     * It stores only the component, the factory and the id, never a built view model.
     */
    public static final class SwitchingProvider<T> implements InstanceProvider<T> {
        public final AppComponent component;

        public final ViewModelFactory viewModelFactory;

        public final int id;

        public SwitchingProvider(AppComponent component, ViewModelFactory viewModelFactory, int id) {
            this.component = component;
            this.viewModelFactory = viewModelFactory;
            this.id = id;
        }

        @SuppressWarnings("unchecked")
        @Override
        @NonNull
        public final T get() {
            // Wrapper objects such as ProfileApi or FollowingApiHolder are created fresh in each
            // call around their own createApi() result. Dependencies fetched through
            // component.xxxProvider.get() follow whatever scoping those component providers apply.
            switch (id) {
                case 0: // com.quasavik.androidapp.ui.viewModels.AnalyticsEventsViewModel 
                 // The analytics logger comes from provideSharedDependencies, which builds a new
                 // one, so this view model does not share its logger with others built earlier.
                 return (T) (new AnalyticsEventsViewModel(ViewModelFactory.provideSharedDependencies(viewModelFactory), component.createAppConfig(), new FollowingApiHolder(viewModelFactory.component.createApi())));

                // The braces give this case its own scope for the local application variable. Case
                // 8 declares a variable with the same name, and without the blocks both would sit
                // in one switch scope and fail to compile.
                case 1: { // com.quasavik.androidapp.ui.viewModels.AuthViewModel 
                 Application application = EventParams.getApplication(component.contextModule.context);
                 EventParams.checkNotNull(application);
                 // AuthViewModel is the only case here that takes both the Application and the
                 // component's emptyProvider together with apiProvider and mediaProvider.
                 // ProfileApi, ItemsUseCase and UserSearchApi each wrap a separate createApi()
                 // result.
                 return (T) (new AuthViewModel(application, component.createAppConfig(), new ProfileApi(viewModelFactory.component.createApi()), new app.repository.ItemsUseCase(viewModelFactory.component.createApi()), component.localRepositoryProvider.get(), component.emptyProvider.get(), new UserSearchApi(viewModelFactory.component.createApi()), component.apiProvider.get(), component.mediaProvider.get()));
                }

                case 2: // com.quasavik.androidapp.ui.viewModels.BalanceViewModel 
                 return (T) (new BalanceViewModel(ViewModelFactory.provideSharedDependencies(viewModelFactory), new BannerApi(viewModelFactory.component.createApi()), component.createAppConfig(), new ProfileApi(viewModelFactory.component.createApi()), new ServiceHolder(viewModelFactory.component.createApi()), new ApiHolder(viewModelFactory.component.createApi())));

                case 3: // com.quasavik.androidapp.ui.viewModels.BottomNavigationViewModel 
                 // No API-backed wrapper is built here. All four arguments come straight from the
                 // component, and the secure preferences come through a static AppComponent method
                 // that takes the component.
                 return (T) (new BottomNavigationViewModel(component.createAppConfig(), component.exoPlayerProvider.get(), component.settingsProvider.get(), AppComponent.provideSecurePreferences(component)));

                case 4: // com.quasavik.androidapp.ui.viewModels.configViewModel.ConfigViewModel 
                 return (T) (new ConfigViewModel(component.gsonProvider.get(), new ConfigFetchUseCase(viewModelFactory.component.createApi())));

                case 5: // com.quasavik.androidapp.ui.viewModels.ConnectionsViewModel 
                 // app.service.ApiHolder is written out in full because app.repository.ApiHolder
                 // is the one imported under the short name. Case 2 uses that imported repository
                 // class, so changing either reference swaps which ApiHolder type is constructed.
                 return (T) (new ConnectionsViewModel(ViewModelFactory.provideSharedDependencies(viewModelFactory), new ProfileApi(viewModelFactory.component.createApi()), component.createAppConfig(), new ServiceHolder(viewModelFactory.component.createApi()), new app.service.ApiHolder(viewModelFactory.component.createApi()), new ClientHolder(viewModelFactory.component.createApi()), AppComponent.provideAuthorizer(component), component.localRepositoryProvider.get(), component.emptyProvider.get(), new SuspendApiClient(viewModelFactory.component.createApi()), component.sessionProvider.get()));

                case 6: // com.quasavik.androidapp.ui.viewModels.DialogsControllerViewModel 
                 // DialogsControllerViewModel needs only the preferences, which come from a static
                 // AppComponent method given the component.
                 return (T) (new DialogsControllerViewModel(AppComponent.providePreferences(component)));

                case 7: // com.quasavik.androidapp.ui.viewModels.DiscoverViewModel 
                 // DiscoverViewModel reads component.databaseRepository.get() directly, and this
                 // is the only case in the switch that uses that provider.
                 return (T) (new DiscoverViewModel(ViewModelFactory.provideSharedDependencies(viewModelFactory), component.createAppConfig(), new UserSearchApi(viewModelFactory.component.createApi()), new ProfileApi(viewModelFactory.component.createApi()), new ProfileApiHolder(viewModelFactory.component.createApi()), component.databaseRepository.get(), new SuspendApiClient(viewModelFactory.component.createApi()), AppComponent.provideSecurePreferences(component)));

                // Braces are needed here for the same reason as in case 1: both declare a local
                // named application.
                case 8: { // com.quasavik.androidapp.ui.viewModels.FilesViewModel 
                 Application application = EventParams.getApplication(component.contextModule.context);
                 EventParams.checkNotNull(application);
                 // FileCacheImpl is constructed with no arguments and is not taken from the
                 // component, so each FilesViewModel receives its own cache instance.
                 return (T) (new FilesViewModel(application, new FileUploader(viewModelFactory.component.createApi()), new FileCacheImpl()));
                }

                case 9: // com.quasavik.androidapp.ui.viewModels.FirebaseViewModel 
                 return (T) (new FirebaseViewModel(new FollowingApiHolder(viewModelFactory.component.createApi())));

                case 10: // com.quasavik.androidapp.ui.viewModels.GamificationViewModel 
                 // Gson is built by GsonFactory from the network module here, not taken from
                 // component.gsonProvider as in case 4, so the two view models may not share a
                 // Gson instance.
                 return (T) (new GamificationViewModel(new ProfileApi(viewModelFactory.component.createApi()), new app.repository.ItemsUseCase(viewModelFactory.component.createApi()), GsonFactory.create(component.networkModule)));

                case 11: // com.quasavik.androidapp.ui.viewModels.InviteViewModel 
                 return (T) (new InviteViewModel(component.createAppConfig(), new BannerApi(viewModelFactory.component.createApi())));

                case 12: // com.quasavik.androidapp.ui.viewModels.LeaderboardViewModel 
                 // LeaderboardViewModel's only dependency comes from the component's leaderboard
                 // provider, with no API wrapper built here.
                 return (T) (new LeaderboardViewModel(component.leaderboardProvider.get()));

                case 13: // com.quasavik.androidapp.ui.viewModels.MembershipViewModel 
                 return (T) (new MembershipViewModel(new ProfileApiRepository(viewModelFactory.component.createApi())));

                case 14: // com.quasavik.androidapp.ui.viewModels.PayTagsViewModel 
                 // PayTagsViewModel takes the worker, cache and preferences from component
                 // providers, and only WallApiHolder is built here around a fresh createApi()
                 // result.
                 return (T) (new PayTagsViewModel(component.createAppConfig(), new WallApiHolder(viewModelFactory.component.createApi()), component.workerProvider.get(), component.cacheProvider.get(), component.preferencesProvider.get()));

                case 15: // com.quasavik.androidapp.ui.viewModels.ProfileViewModel 
                 // ProfileViewModel takes the longest argument list in this switch. ProfileApi
                 // appears twice in it, and each copy is a separate instance built from its own
                 // createApi() call. The constructor's parameter order decides which argument
                 // fills which slot.
                 return (T) (new ProfileViewModel(ViewModelFactory.provideSharedDependencies(viewModelFactory), new ProfileApi(viewModelFactory.component.createApi()), component.createAppConfig(), new FollowingApiHolder(viewModelFactory.component.createApi()), new app.repository.ItemsUseCase(viewModelFactory.component.createApi()), new ConfigFetchUseCase(viewModelFactory.component.createApi()), new ProfileApi(viewModelFactory.component.createApi()), new FileUploader(viewModelFactory.component.createApi()), new WallApiHolder(viewModelFactory.component.createApi()), new UserSearchApi(viewModelFactory.component.createApi()), AppComponent.provideAuthorizer(component), component.localRepositoryProvider.get(), component.sessionProvider.get(), component.apiProvider.get(), AppComponent.provideSecurePreferences(component), new CustomServicesUseCase(viewModelFactory.component.createApi()), component.mediaProvider.get(), component.workerProvider.get()));

                case 16: // com.quasavik.androidapp.ui.viewModels.RalteNixViewModel 
                 // RalteNixViewModel is the only case that uses component.downloadProvider. Its
                 // other dependencies follow the same mix of component providers and freshly
                 // wrapped createApi() results.
                 return (T) (new RalteNixViewModel(ViewModelFactory.provideSharedDependencies(viewModelFactory), component.createAppConfig(), AppComponent.provideAuthorizer(component), component.cacheProvider.get(), component.workerProvider.get(), component.apiProvider.get(), component.downloadProvider.get(), new FollowingApiHolder(viewModelFactory.component.createApi()), new SuspendApiClient(viewModelFactory.component.createApi()), AppComponent.provideSecurePreferences(component), component.mediaProvider.get()));

                case 17: // com.quasavik.androidapp.ui.viewModels.VideoPlayerViewModel 
                 // Unlike the other cases, the analytics logger comes after the player in this
                 // constructor's argument order.
                 return (T) (new VideoPlayerViewModel(component.exoPlayerProvider.get(), ViewModelFactory.provideSharedDependencies(viewModelFactory)));

                // This is reached only when a SwitchingProvider was constructed with an id that
                // has no case. The id is carried in the AssertionError.
                default: throw new AssertionError(id);
            }
        }
    }
}
