/*
 * Holds the app's dependency graph. Fourteen lazily resolved providers are keyed by the ids 0 to
 * 13 through ServiceProvider, and the factory methods below are called again on every request.
 * HTTP, session and API objects are therefore rebuilt each time, with no sharing. The only state
 * kept on the component is the Room database, which the companion's appDatabase caches under a
 * lock. Every provider branch and companion method reads the context from contextModule and the
 * Gson instance through GsonFactory with networkModule, so both modules must be usable before any
 * provider's get runs.
 */
package app.di

import analytics.AnalyticsLogger
import androidx.room.Room
import app.api.TokenApi
import app.api.refresh.CallAdapterFactory
import app.config.RemoteConfigsController
import app.context.ContextModule
import app.repository.DiscoverCacheUseCase
import app.http.HttpClient
import app.inject.InstanceProvider
import app.repository.LeaderboardStatisticsStore
import app.membership.api.MembershipService
import app.module.AppModule
import app.module.GsonFactory
import app.network.ApiRequestsProvider
import app.network.followingStoredServer
import app.network.HttpClientProvider
import app.onboarding2.OnBoardingBannersController
import app.prefs.PreferencesProvider
import app.prefs.SessionManager
import app.remote.RemoteModule
import app.repository.ConnectionsUseCase
import app.repository.CustomServicesUseCase
import app.prefs.DialogPreferences
import app.repository.ProfileWallCache
import app.repository.FollowingCountStore
import app.repository.LikesUseCase
import app.ralberia.RalbeRiaUseCase
import app.repository.NotificationSocketClient
import app.repository.PagerHolder
import app.repository.PayTagsBannerStore
import app.repository.RequestCardStatsUseCase
import app.rest.RestClient
import app.rest.converter.JsonConverterFactory
import app.scope.ScopedProvider
import app.util.EventParams
import com.google.android.exoplayer2.ExoPlayer
import com.google.common.collect.ImmutableSet
import com.google.gson.GsonBuilder
import com.quasavik.androidapp.database.AppDatabase
import com.quasavik.androidapp.utils.classes.broadcastReceiver.ShareReceiver
import tips.TipStateStore

class AppComponent(
    @JvmField val networkModule: AppModule,
    @JvmField val contextModule: ContextModule,
    val appContext: RemoteModule,
) : FragmentComponentBase() {
    /**
     * Passed to each ServiceProvider so the branches in get can call back into this component's
     * factory methods and companion functions.
     */
    val self: AppComponent get() = this
    private var appDatabaseInstance: AppDatabase? = null
    /**
     * Each field's id must match a branch in ServiceProvider.get that builds the declared type.
     * The ids are not in field order, for example 8 sits on databaseRepository and 7 on
     * gsonProvider.
     */
    @JvmField var sessionProvider: InstanceProvider<OnBoardingBannersController> = ScopedProvider.of(ServiceProvider(self, 0))
    @JvmField var localRepositoryProvider: InstanceProvider<NotificationSocketClient> = ScopedProvider.of(ServiceProvider(self, 1))
    @JvmField var databaseRepository: InstanceProvider<DiscoverCacheUseCase> = ScopedProvider.of(ServiceProvider(self, 8))
    @JvmField var emptyProvider: InstanceProvider<PagerHolder> = ScopedProvider.of(ServiceProvider(self, 2))
    @JvmField var apiProvider: InstanceProvider<FollowingCountStore> = ScopedProvider.of(ServiceProvider(self, 3))
    @JvmField var mediaProvider: InstanceProvider<ProfileWallCache> = ScopedProvider.of(ServiceProvider(self, 4))
    @JvmField var gsonProvider: InstanceProvider<RemoteConfigsController> = ScopedProvider.of(ServiceProvider(self, 7))
    @JvmField var exoPlayerProvider: InstanceProvider<ExoPlayer> = ScopedProvider.of(ServiceProvider(self, 5))
    @JvmField var cacheProvider: InstanceProvider<LikesUseCase> = ScopedProvider.of(ServiceProvider(self, 11))
    @JvmField var leaderboardProvider: InstanceProvider<LeaderboardStatisticsStore> = ScopedProvider.of(ServiceProvider(self, 13))
    @JvmField var workerProvider: InstanceProvider<RequestCardStatsUseCase> = ScopedProvider.of(ServiceProvider(self, 10))
    @JvmField var preferencesProvider: InstanceProvider<PayTagsBannerStore> = ScopedProvider.of(ServiceProvider(self, 12))
    @JvmField var downloadProvider: InstanceProvider<RalbeRiaUseCase> = ScopedProvider.of(ServiceProvider(self, 9))
    @JvmField var settingsProvider: InstanceProvider<TipStateStore> = ScopedProvider.of(ServiceProvider(self, 6))

    /**
     * Returns a new DiscoverUseCase bound to this component on every call.
     */
    override fun retainedComponentBuilder(): DiscoverUseCase {
        return DiscoverUseCase(self)
    }

    override fun injectShareReceiver(shareReceiver: ShareReceiver) {
        // The receiver gets the instance from provider 0, the OnBoardingBannersController.
        shareReceiver.bannersControllerUseCase = (sessionProvider.get())
    }

    override fun injectApp() {
    }

    /**
     * Always an empty set, so any consumer that checks it finds no flag present.
     */
    override fun getDisableFragmentGetContextFix(): ImmutableSet<Boolean> {
        return ImmutableSet.of()
    }

    override fun serviceComponentBuilder(): ServiceCFactory {
        return ServiceCFactory(self)
    }

    /**
     * Builds a fresh MembershipService on each call. It constructs two HTTP clients, three
     * SessionManagers and a separate token REST client first, so callers that call it repeatedly
     * get unrelated object graphs.
     */
    @JvmName("createApi")
    fun membershipService(): MembershipService {
        val httpClient = httpClient()
        val sessionManager = sessionManager()
        // A separate SessionManager instance goes to the CallAdapterFactory, while the first one
        // serves as the base URL provider for the main client.
        val refreshSessionManager = sessionManager()
        val tokenHttpClient = httpClient()
        val tokenSessionManager = sessionManager()
        val tokenRestClientBuilder = RestClient.Builder()
        // The suffix is concatenated directly, so the session's base URL must end with a slash for
        // the path to join correctly.
        tokenRestClientBuilder.baseUrl(tokenSessionManager.getBaseUrl() + "api/v2/")
        tokenRestClientBuilder.client = tokenHttpClient.followingStoredServer(tokenSessionManager.getBaseUrl(), tokenSessionManager)
        // Gson writes NaN and Infinity instead of throwing. Dates are read and written with
        // milliseconds and a numeric zone offset, matching the pattern below.
        val tokenGson = GsonBuilder().apply {
            serializeSpecialFloatingPointValues()
            setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
        }.create()
        tokenRestClientBuilder.converterFactories.add(JsonConverterFactory(tokenGson))
        // The token API comes from its own REST client, so token calls do not go through the
        // CallAdapterFactory that they feed into.
        val tokenApi: TokenApi = tokenRestClientBuilder.build().create(TokenApi::class.java)
        // The main client's call adapter gets the token API and a Gson instance, tying request
        // handling to the token service built above.
        val apiRequestsProvider = ApiRequestsProvider(
            okHttpClient = httpClient,
            baseUrlProvider = sessionManager,
            converterFactory = CallAdapterFactory(
                appContext = refreshSessionManager,
                tokenService = tokenApi,
                waitQueue = GsonFactory.provide(networkModule)
            )
        )
        return apiRequestsProvider.get()
    }

    /**
     * Each call makes a new HttpClientProvider with its own new SessionManager, so no client state
     * carries over between calls.
     */
    fun httpClient(): HttpClient {
        val context = contextModule.context
        EventParams.checkNotNull(context)
        val httpClientProvider = HttpClientProvider(
            context = context,
            gson = GsonFactory.provide(networkModule),
            sessionManager = sessionManager(),
        )
        return httpClientProvider.get()
    }

    @JvmName("createAppConfig")
    fun sessionManager(): SessionManager {
        val context = contextModule.context
        EventParams.checkNotNull(context)
        return SessionManager(context)
    }

    companion object {
        @JvmStatic
        @JvmName("provideSecurePreferences")
        fun preferencesProvider(appComponent: AppComponent): PreferencesProvider {
            val context = appComponent.contextModule.context
            EventParams.checkNotNull(context)
            return PreferencesProvider(context)
        }

        @JvmStatic
        @JvmName("providePreferences")
        fun appPreferences(appComponent: AppComponent): DialogPreferences {
            val context = appComponent.contextModule.context
            EventParams.checkNotNull(context)
            return DialogPreferences(context)
        }

        @JvmStatic
        @JvmName("provideAuthorizer")
        fun payTagsRepository(appComponent: AppComponent): ConnectionsUseCase {
            // Builds a new MembershipService and SessionManager for every ConnectionsUseCase it
            // creates.
            return ConnectionsUseCase(appComponent.membershipService(), appComponent.sessionManager())
        }

        /**
         * The database object is built once per component, so providers 1 and 8 share one
         * instance of "AppDatabase".
         */
        @JvmStatic
        fun appDatabase(appComponent: AppComponent): AppDatabase {
            // Locking on the component means that if providers 1 and 8 resolve at the same time,
            // one waits and then reads the cached instance instead of building a second Room
            // database.
            synchronized(appComponent) {
                // Once the field is set, later calls return here without touching the context or
                // Room.
                appComponent.appDatabaseInstance?.let { return it }
                val context = appComponent.contextModule.context
                EventParams.checkNotNull(context)
                // The database is stored before the lock is released, so the next caller sees the
                // cached instance.
                return Room.databaseBuilder(context, AppDatabase::class.java, "AppDatabase").build()
                    .also { appComponent.appDatabaseInstance = it }
            }
        }
    }

    /** Creates the dependency that belongs to [id]. */
    class ServiceProvider<T>(
        val appComponent: AppComponent,
        val id: Int,
    ) : InstanceProvider<T> {

        /**
         * The cast to T is unchecked at runtime because of erasure. A provider declared with the
         * wrong type for its id compiles and only fails where the caller uses the value, for
         * example ServiceProvider<PagerHolder>(self, 3) returns a FollowingCountStore. Ids outside
         * 0 to 13 reach the else branch and throw an AssertionError carrying the id.
         */
        @Suppress("UNCHECKED_CAST")
        override fun get(): T {
            return when (id) {
                0 -> {
                    OnBoardingBannersController(
                        CustomServicesUseCase(appComponent.membershipService())
                    )
                }

                // Provider 1 shares the component's cached database with provider 8 through
                // appDatabase.
                1 -> {
                    NotificationSocketClient(
                        appComponent.sessionManager(),
                        appComponent.httpClient(),
                        GsonFactory.provide(appComponent.networkModule),
                        AppComponent.appDatabase(appComponent),
                    )
                }

                // The only branch with no dependencies on the component.
                2 -> {
                    PagerHolder()
                }

                3 -> {
                    FollowingCountStore(
                        appComponent.membershipService()
                    )
                }

                // Combines a ConnectionsUseCase with an analytics logger. Between them these two
                // objects build three separate MembershipService graphs.
                4 -> {
                    val repository = AppComponent.payTagsRepository(appComponent)
                    // The Application is derived from the module's context before the logger is
                    // built.
                    val application = EventParams.application(appComponent.contextModule.context)
                    EventParams.checkNotNull(application)
                    val analyticsLogger = AnalyticsLogger(
                        application = application,
                        gson = GsonFactory.provide(appComponent.networkModule),
                        tokenProvider = appComponent.sessionManager(),
                        eventRepository = appComponent.membershipService()
                    )
                    ProfileWallCache(repository, analyticsLogger)
                }

                // Builds a new ExoPlayer from the module context and sets its repeat mode before
                // returning it.
                5 -> {
                    val context = appComponent.contextModule.context
                    EventParams.checkNotNull(context)
                    ExoPlayer.Builder(context).build().apply {
                        repeatMode = 1
                    }
                }

                6 -> {
                    TipStateStore(
                        preferences = appComponent.sessionManager(),
                    )
                }

                7 -> {
                    RemoteConfigsController(
                        gson = GsonFactory.provide(appComponent.networkModule),
                    )
                }

                // Uses the same cached AppDatabase instance as provider 1.
                8 -> {
                    DiscoverCacheUseCase(
                        appComponent.sessionManager(),
                        AppComponent.appDatabase(appComponent),
                    )
                }

                // Branches 9 to 13 each wrap a newly built MembershipService in a single-argument
                // use case or store.
                9 -> {
                    RalbeRiaUseCase(
                        api = appComponent.membershipService(),
                    )
                }

                10 -> {
                    RequestCardStatsUseCase(
                        repository = appComponent.membershipService(),
                    )
                }

                11 -> {
                    LikesUseCase(
                        api = appComponent.membershipService(),
                    )
                }

                12 -> {
                    PayTagsBannerStore(
                        api = appComponent.membershipService()
                    )
                }

                13 -> {
                    LeaderboardStatisticsStore(
                        api = appComponent.membershipService()
                    )
                }

                else -> throw AssertionError(id)
            } as T
        }
    }
}
