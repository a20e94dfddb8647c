package com.quasavik.androidapp.ui.viewModels

import analytics.AnalyticsLogger
import android.content.SharedPreferences
import androidx.activity.p_2
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.cachedIn
import androidx.paging.compose.collectAsLazyPagingItems
import base.BaseViewModel
import app.viewmodel.ViewModelLauncher
import requestcard.RequestCardResponse
import app.category.CategoryWithSubCategory
import app.chat.type.ChatType
import app.communication.CommunicationTypeAndData
import app.communication.CommunicationType
import app.communication.UpdateCommunicationBody
import app.viewmodel.util.postResult
import com.appsflyer.AppsFlyerLib
import app.config.ConfigFetchUseCase
import app.badge.TabBadgeParams as ProfileEventParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import app.auth.bridge.BottomTab
import app.request.UpdateUserFieldsRequest
import app.result.NetworkResult
import app.onboarding2.OnBoardingBannersController
import app.feed.pagination.PaginationDataContainer
import app.feed.pagination.ProfilePaginationContainerParams
import app.prefs.PreferencesProvider
import app.prefs.SessionManager
import app.share.SocialNetworkType
import app.onboarding.OnBoardingStateResponse
import app.viewmodel.coroutines.LoadUserProfileLiveDataCoroutine
import app.viewmodel.coroutines.PaginationData
import app.viewmodel.coroutines.ProfileActionHandler
import app.viewmodel.coroutines.ProfileLoadUserCoroutine
import app.viewmodel.coroutines.ProfileLoadUserLiveDataJob
import tasks.ProfileWallSourceFactory
import app.viewmodel.coroutines.SaveUserContactsCostCoroutine
import app.viewmodel.coroutines.SaveCountriesCoroutine
import app.model.CountryResponse
import app.viewmodel.coroutines.SessionsTasksProgressCoroutine
import app.viewmodel.coroutines.SocialBindLinkCoroutine
import app.viewmodel.coroutines.SubscribeUserJob
import app.viewmodel.coroutines.UserProfileLoader
import app.repository.ConnectionsUseCase
import app.repository.CustomServicesUseCase
import app.repository.FileUploader
import app.repository.FollowingApiHolder
import app.repository.FollowingCountStore
import app.repository.ItemsUseCase
import app.repository.NotificationSocketClient
import app.repository.ProfileApi
import app.repository.ProfileWallCache
import app.repository.ProfileWallSourceFactory as ProfileWallSourceFactoryParams
import app.repository.RequestCardStatsUseCase
import app.repository.UserSearchApi
import app.repository.WallApiHolder
import app.user.UserResponse
import app.model.response.UrlResponse
import attachment.AttachmentResponse
import app.profile3.FeedUnitType as WallType

class ProfileViewModel(
    val analyticsLogger: AnalyticsLogger,
    val profileRepository: ProfileApi,
    private val sessionManager: SessionManager,
    val subscriptionRepository: FollowingApiHolder,
    val itemsUseCase: ItemsUseCase,
    private val configFetchUseCase: ConfigFetchUseCase,
    private val profileApi2: ProfileApi,
    val fileUploader: FileUploader,
    private val wallApiHolder: WallApiHolder,
    val userSearchApi: UserSearchApi,
    private val connectionsUseCase: ConnectionsUseCase,
    private val socketAndCache: NotificationSocketClient,
    val onBoardingBannersControllerUseCase: OnBoardingBannersController,
    private val followingUseCase: FollowingCountStore,
    preferencesProvider: PreferencesProvider,
    val customServicesUseCase: CustomServicesUseCase,
    val profileWallPageSource: ProfileWallCache,
    private val cardStatsUseCase: RequestCardStatsUseCase
) : BaseViewModel(), PaginationDataContainer<RequestCardResponse, ProfilePaginationContainerParams> {

    var pendingAction: (() -> Unit)? = null
    /** The follow state of each user shown, shared with the cards' follow buttons. */
    val subscriptionsManager get() = followingUseCase
    /** The notification history pages through the profile API (NotificationsSourceFactory). */
    val usersRepository get() = profileRepository
    var eventCallback: ((ProfileEventParams) -> Unit)? = null
    /** Set by the profile screen: reloads it when its tab is tapped again while shown. */
    var refreshAction: (() -> Unit)? = null
    var userPagingSource: PagingSource<Int, UserResponse>? = null
    var otherUserPagingSource: PagingSource<Int, UserResponse>? = null
    /** The followers list's newest source (UserListFragment), the one a follow change reloads. */
    var followersPagingSource: PagingSource<Int, UserResponse>? by ::otherUserPagingSource
    /** The following list's newest source (UserListFragment); SubscribeUserJob reloads it. */
    var followingPagingSource: PagingSource<Int, UserResponse>? by ::userPagingSource
    /** The blocked accounts' API (BannedUsersSource) and their count once a page loaded (app.profile5.UserList). */
    val bannedUseCase get() = profileRepository
    val usersListState = androidx.compose.runtime.mutableStateOf<Int?>(null)
    /** The follow lists' API (FollowSource). */
    val wallApi get() = wallApiHolder
    val followUseCase get() = wallApiHolder
    val followRepository get() = wallApiHolder
    /** The followers and following sources under the names their factories (FollowSourceFactory, FollowSourceFactory2) set. */
    var followSource: PagingSource<Int, UserResponse>? by ::otherUserPagingSource
    var followPagingSource: PagingSource<Int, UserResponse>? by ::userPagingSource
    /** The API the view-model jobs reach under their own names: profile fields, reports, custom offers (communication/custom). */
    val profileFieldsUseCase get() = profileRepository
    val reportRepository get() = profileRepository
    val communicationRepository get() = profileRepository
    /** The offers of a user (CustomOffersLoader), and creating one (CustomCommunicationCreator). */
    val customOffersRepository get() = customServicesUseCase
    val communicationUseCase get() = customServicesUseCase
    /** The account's roles (users/roles) and setting one (ChooseCreatorRoleCoroutine). */
    val rolesUseCase by lazy { app.roles.RolesUseCase(profileRepository.api) }
    /** [refreshMyUserProfile] and [loadMyUserCommunications] under the names the jobs call after a change. */
    fun refreshProfile(onSuccess: (() -> Unit)?) = refreshMyUserProfile(onSuccess)
    fun reloadProfile(onSuccess: (() -> Unit)?) = refreshMyUserProfile(onSuccess)
    fun refreshCommunications() = loadMyUserCommunications()

    suspend fun postAnalyticEvent(event: analytics.AnalyticsEvent) = analyticsLogger.logEvent2(event)
    /** The contact-cost screen's (app.garmebex) names: the signed-in user's profile, and the user's custom offers. */
    fun isLoading(): LiveData<NetworkResult<UserResponse>> = myUserLiveData
    @Suppress("UNCHECKED_CAST")
    val communicationsFlow: State<NetworkResult<List<app.communication.CommunicationResponseV3>>>
        get() = customServicesLiveData as State<NetworkResult<List<app.communication.CommunicationResponseV3>>>
    fun reloadCommunications() = loadMyUserCommunications()

    /**
     * Signs the session out. The access token is removed first, then API results are invalidated
     * and both stores lose their value, repository and cache. The user LiveData goes back to
     * Loading, and the wall page cache and card stats are emptied so a later account starts
     * without pages or stats from this one.
     */
    val logoutAction: () -> Unit = {
        val e: SharedPreferences.Editor = sessionManager.prefs.edit()
        e.remove("access_token")
        e.apply()
        val client = socketAndCache
        profileWallPageSource.invalidateAll()
        val profileStore = client.messageCache
        profileStore.saveCacheStats(null)
        profileStore.savedStats = null
        profileStore.cacheStats = null
        val chatStore = client.notificationCache
        chatStore.saveCacheStats(null)
        chatStore.savedStats = null
        chatStore.cacheStats = null
        myUserLiveData.postValue(NetworkResult.Loading(null))
        profileWallPageSource.cache.clear()
        cardStatsUseCase.statsByCardId.clear()
        ProfileViewModel.userId = null
        ProfileViewModel.userResponse = null
        ProfileViewModel.userName = null
        profileState.value = 0
    }

    val wallType = mutableStateOf<WallType>(WallType.All)
    val chatType = mutableStateOf<ChatType>(ChatType.PUBLIC)
    val pendingSelection = mutableStateOf<Any?>(null)
    val count = mutableStateOf<Int?>(null)
    val countState: State<Int?> = count

    val myUserLiveData = MutableLiveData<NetworkResult<UserResponse>>(
        NetworkResult.Loading(null)
    )
    /** [myUserLiveData] under the name Discover's category tap waits on. */
    val userState: LiveData<NetworkResult<UserResponse>> get() = myUserLiveData

    val usersCategories = mutableStateOf<List<CategoryWithSubCategory>>(emptyList())
    val customServicesLiveData = mutableStateOf<NetworkResult<Any?>>(NetworkResult.Loading<Any?>(null))
    val firstSessionsTasksProgress = ViewModelLauncher.createLiveData<NetworkResult<OnBoardingStateResponse>>()
    /** The task progress as last loaded, under the name the task overview reads it by; isTasksTriggered is reset there. */
    val onBoardingState get() = firstSessionsTasksProgress
    val isTasksTriggered = mutableStateOf(false)
    /** The own profile, under the names the first-session tasks read it by. */
    fun getUserProfile() = getMyUserProfileLiveData()
    fun fetchProfileForMembership() = getMyUserProfileLiveData()
    fun fetchProfileForSharing() = getMyUserProfileLiveData()
    val updateBanner = MutableStateFlow<Boolean>(false)
    val showBanner = MutableStateFlow<Boolean>(false)
    val showBannerState: StateFlow<Boolean> = showBanner.asStateFlow()
    val updateBannerState: StateFlow<Boolean> = updateBanner.asStateFlow()
    val pendingUserId = mutableStateOf<Int?>(null)
    /** The signed-in user's id as state (0 until the profile loads): the cards and the share sheet mark the user's own by it. */
    val profileState = mutableStateOf(ProfileViewModel.currentUserId ?: 0)

    init {
        // There is a single onAction slot, so the last ProfileViewModel created receives the
        // socket actions.
        socketAndCache.onAction = ProfileActionHandler(this)
        ViewModelLauncher.launch(this) {
            // collectLatest cancels handling of an older value still in progress when a newer one
            // arrives.
            onBoardingBannersControllerUseCase.shareEvents.collectLatest { update ->
                p_2.j0("sendShareEvent triggerToUpdateOnboardingBanners in profileViewModel 1:" + update)
                // The flow carries Boolean?, so this returns for both null and false.
                if (update != true) return@collectLatest
                p_2.j0("sendShareEvent triggerToUpdateOnboardingBanners in profileViewModel 2:" + update)
                // Consumes the trigger by emitting null; that emission reaches this collector
                // again and stops at the guard above.
                onBoardingBannersControllerUseCase.shareEvents.emit(null)
                refreshMyUserProfile(null)
                p_2.j0("sendShareEvent triggerToUpdateOnboardingBanners in profileViewModel 3:" + update)
            }
        }
        loadMyUserCommunications()
        ViewModelLauncher.launch(this, SessionsTasksProgressCoroutine(true, this))
    }

    val pendingFilter = mutableStateOf<Any?>(null)

    /** Scrolls the profile's wall lists to the top, in the profile screen's composition scope (app.profile3.MainScreenContent sets it). */
    var feedScopeCallback: (() -> Unit)? = null

    init {
        LinkedHashMap<Any, Any>()
    }

    /** The own wall's flows are cached in this view model's scope, in the app's one ProfileWallCache: they end with it. */
    override fun onCleared() = profileWallPageSource.cache.clear()

    /** The same map instance each time, so changes made by callers persist. */
    override val paginationDataMap = LinkedHashMap<ProfilePaginationContainerParams, PaginationData<RequestCardResponse>>()

    @Composable
    override fun createPaginationData(params: ProfilePaginationContainerParams): PaginationData<RequestCardResponse> {
        // With the All tab and no filter, the list starts at index 0. Otherwise it starts at index
        // 1.
        val shouldUseStaticPagingData = params.selectedTab == WallType.All && params.filter == null
        val listState = if (shouldUseStaticPagingData) {
            rememberLazyListState()
        } else {
            rememberLazyListState(1)
        }
        val itemsCountStateStub = mutableStateOf<Int?>(null)
        val paginationFlow = if (params.isYourAccount) {
            val scope = viewModelScope
            // The key combines the tab params with the cache timestamp. Recompositions with the
            // same key reuse one cached Pager flow, and a new timestamp yields new entries.
            val cacheKey = params.withTimestamp(profileWallPageSource.timestampMillis)
            if (!profileWallPageSource.cache.containsKey(cacheKey)) {
                // initialLoadSize equals pageSize, so the first load is one page of 10 rather than
                // Paging's default of three pages.
                profileWallPageSource.cache[cacheKey] = Pager(
                    config = PagingConfig(
                        pageSize = 10,
                        initialLoadSize = 10
                    ),
                    pagingSourceFactory = ProfileWallSourceFactoryParams(profileWallPageSource, params, itemsCountStateStub, scope)
                ).flow.cachedIn(scope).flowOn(Dispatchers.IO)
            }
            // The entry is present here, inserted above when it was absent.
            profileWallPageSource.cache[cacheKey]!!.collectAsLazyPagingItems()
        } else {
            // Another user's wall is not put in the shared cache, so each call builds a new Pager.
            val pager = Pager(
                config = PagingConfig(
                    pageSize = 10,
                    initialLoadSize = 10
                ),
                pagingSourceFactory = ProfileWallSourceFactory(this, params, itemsCountStateStub)
            )
            val scope = viewModelScope
            pager.flow.cachedIn(scope).flowOn(Dispatchers.IO).collectAsLazyPagingItems()
        }

        return PaginationData<RequestCardResponse>(
            paginationFlow,
            itemsCountStateStub,
            listState,
            null
        )
    }


    /** The error of the profile's last change request; a change that succeeds clears it. */
    val error = mutableStateOf<String?>(null)

    fun setError(message: String?) {
        error.value = message
    }

    /** The use case adding a phone (AddPhoneJob) reaches the profile API through. */
    val getProfileUseCase: ItemsUseCase get() = itemsUseCase

    /** Sets the signed-in user's profile; null drops it (as logging out does), as after a change the server holds a newer one. */
    fun setUserData(user: UserResponse?) {
        myUserLiveData.postValue(if (user == null) NetworkResult.Loading(null) else NetworkResult.Success(user))
    }

    // For the phone screen (app.ui.bindphone.BindPhoneFragment):
    /** The signed-in user's profile as the phone screen reads it (myUserLiveData). */
    val userLiveData: MutableLiveData<NetworkResult<UserResponse>> get() = myUserLiveData

    /** [phoneCountry] (the number's country: the picker sets it) under the name the phone screen reads; it starts from the profile's. */
    val countryLiveData: MutableLiveData<CountryResponse?> get() = phoneCountry

    /** The number being bound; the phone screen clears it when adding the number fails. */
    val phone = mutableStateOf<String?>(null)

    fun setPhone(number: String?) {
        phone.value = number
    }

    fun getMyUserProfileLiveData(): MutableLiveData<NetworkResult<UserResponse>> {
        // Logs only the kind of result. If the value is null, the text ends in "null".
        p_2.j0("getMyUserProfileLiveData " + myUserLiveData.value?.let {
            when (it) {
                is NetworkResult.Loading -> "isLoading"
                is NetworkResult.Success -> "isSuccess"
                is NetworkResult.Failure<*> -> "isFailure"
                else -> "else"
            }
        })
        return myUserLiveData
    }

    /** The signed-in user's profile as the publish screen's tier picker reads it (getMyUserProfileLiveData). */
    fun profileData(): MutableLiveData<NetworkResult<UserResponse>> = getMyUserProfileLiveData()

    /** The signed-in user's profile as the settings menu reads it (getMyUserProfileLiveData). */
    fun getProfile(): MutableLiveData<NetworkResult<UserResponse>> = getMyUserProfileLiveData()

    /** Forgets the deleted account on this device, as a sign-out does. */
    fun onAccountDeleted() = logoutAction()

    /** Deletes the signed-in account (DELETE user, deleteAccountCoroutine); its result comes in the returned LiveData. */
    fun deleteProfile(): LiveData<NetworkResult<*>> = ViewModelLauncher.createLiveData<NetworkResult<*>>()
        .also { ViewModelLauncher.launch(this) { app.viewmodel.coroutines.deleteAccountCoroutine(it, this@ProfileViewModel) } }

    /** The signed-in user's profile fetched anew into [result] (the tEGO wallet's balance card). */
    suspend fun fetchProfile(result: MutableLiveData<NetworkResult<Any>>) = result.postValue(itemsUseCase.getUser())

    /** The signed-in user's profile, loaded afresh into its own LiveData. */
    fun getMyProfile(): LiveData<NetworkResult<UserResponse>> = ViewModelLauncher.createLiveData<NetworkResult<UserResponse>>()
        .also { ViewModelLauncher.launch(this) { it.postValue(itemsUseCase.getUser()) } }

    // For the profile edit screen (profileedit.EditProfileFragment):
    /** The signed-in user's profile as the edit form reads it (myUserLiveData). */
    val loading: MutableLiveData<NetworkResult<UserResponse>> get() = myUserLiveData

    /** Sends the fields given (null: unchanged) as the profile's new values; a success reloads the signed-in user's profile. */
    suspend fun updateProfile(photo: String?, firstName: String?, lastName: String?, nickname: String?, description: String?): NetworkResult<Unit> =
        profileRepository.api.updateUserFields(UpdateUserFieldsRequest(photo, firstName, lastName, nickname, description)).also {
            if (it is NetworkResult.Success) refreshMyUserProfile(null)
        }

    fun bindSocialNetwork(type: SocialNetworkType): MutableLiveData<NetworkResult<UrlResponse>> {
        val result = ViewModelLauncher.createLiveData<NetworkResult<UrlResponse>>()
        ViewModelLauncher.launch(this) { SocialBindLinkCoroutine(result, this@ProfileViewModel, type) }
        return result
    }

    /** The network's bind page URL under the name the social accounts screen (app.profile.social) calls it by. */
    fun activateNetwork(type: SocialNetworkType) = bindSocialNetwork(type)

    /** The social accounts screen's names: [setValue] loads the signed-in user's profile again, [getUserResponse] is it. */
    fun setValue(onSuccess: (() -> Unit)?) = refreshMyUserProfile(onSuccess)
    fun getUserResponse() = getMyUserProfileLiveData()

    /** A social network's sign-in page URL (the sign-up sheet and the auth screens open it; the page returns its code as a deep link). */
    fun getSocialLoginUrl(type: SocialNetworkType): MutableLiveData<NetworkResult<UrlResponse>> {
        val result = ViewModelLauncher.createLiveData<NetworkResult<UrlResponse>>()
        ViewModelLauncher.launch(this) { postResult(result, userSearchApi.api.socialLogin(type.value)) }
        return result
    }

    /** [getSocialLoginUrl] under the name the auth screens' social buttons (app.profile8) call it by. */
    fun loginLiveData(type: SocialNetworkType) = getSocialLoginUrl(type)

    fun loadMyUserCommunications() {
        ViewModelLauncher.launch(this) {
            // Loading is set first so observers show progress until the use case returns.
            customServicesLiveData.value = NetworkResult.Loading(null)
            customServicesLiveData.value = customServicesUseCase.getUserCustomServices(null)
        }
    }

    /** Creates a custom offer (the edit screen's create mode); on success the offers are loaded again. */
    suspend fun createOffer(
        result: MutableLiveData<NetworkResult<Any?>>, type: CommunicationType, title: String, description: String, days: Int, price: Int
    ) = postResult(result, customServicesUseCase.api.createCustomCommunication(
        UpdateCommunicationBody(responseType = type.responseType, title = title, description = description, daysToComplete = days, price = price)
    ), doIfSuccessful = { loadMyUserCommunications() })

    /** Saves the edited fields of custom offer [id]; on success the offers are loaded again. */
    suspend fun editOffer(
        result: MutableLiveData<NetworkResult<Any?>>, id: Int, title: String, description: String, days: Int, price: Int?
    ) = postResult(result, customServicesUseCase.api.updateCommunication(
        id, UpdateCommunicationBody(title = title, description = description, daysToComplete = days, price = price)
    ), doIfSuccessful = { loadMyUserCommunications() })

    /** The signed-in user's profile loaded afresh ([loadMyUserProfile]), as the own memberships screen loads it. */
    fun loadProfile() = loadMyUserProfile()

    fun loadMyUserProfile(): MutableLiveData<NetworkResult<UserResponse>> {
        // Starts as Loading so observers get a state before the job posts a result.
        val ref = MutableLiveData<NetworkResult<UserResponse>>(NetworkResult.Loading(null))
        ViewModelLauncher.launch(this, UserProfileLoader(ref, this))
        return ref
    }

    fun loadUserWithCallback(id: Int, doOnAddUserToViewed: () -> Unit, isYourAccount: Boolean): MutableLiveData<NetworkResult<UserResponse>> {
        val ref = ViewModelLauncher.createLiveData<NetworkResult<UserResponse>>()
        ViewModelLauncher.launch(this, UserProfileLoader(ref, this, id))
        // doOnAddUserToViewed is handed on only when isYourAccount is true. loadUser passes false,
        // so its callback never runs.
        if (isYourAccount) {
            ViewModelLauncher.launch(this, ProfileLoadUserCoroutine(this, id, doOnAddUserToViewed))
        }
        return ref
    }

    fun refreshMyUserProfile(
        onSuccess: (() -> Unit)?
    ) {
        p_2.j0("refreshMyUserProfile")
        ViewModelLauncher.launch(this) {
            // postValue can be called off the main thread. If the result is posted before this
            // value is delivered, only the later value reaches observers.
            myUserLiveData.postValue(NetworkResult.Loading(null))
            val res = itemsUseCase.getUser()
            ViewModelLauncher.handleResult(myUserLiveData, res, { sc: NetworkResult.Success<UserResponse> ->
                val userResponse = sc.data
                p_2.j0("setUserData $userResponse")
                // Runs only for a Success result. It fills the count, categories, event callback,
                // companion fields and the AppsFlyer customer id from one response.
                count.value = userResponse.countCompletedSteps()


                usersCategories.value =
                    userResponse.categories.map {
                        CategoryWithSubCategory(it.categoryId, it.categoryName)
                    }
                eventCallback?.invoke(
                    ProfileEventParams(BottomTab.MyProfile, !userResponse.getCommunicationData().isEmpty())
                )
                // Companion fields are shared by every ProfileViewModel, so the latest successful
                // refresh overwrites them.
                ProfileViewModel.userId = userResponse.userInfo.id
                profileState.value = userResponse.userInfo.id
                ProfileViewModel.userResponse = userResponse
                ProfileViewModel.userName = userResponse.name
                // setCustomerUserId takes a String, so the Int id is converted. For example, 42
                // becomes "42".
                AppsFlyerLib.getInstance().setCustomerUserId(userResponse.userInfo.id.toString())
                // Skipped when the load does not succeed, so callers cannot use this as a
                // completion signal.
                onSuccess?.invoke()
            })
        }
    }

    /** The country picked for the phone number on the country screen. */
    val phoneCountry = MutableLiveData<CountryResponse?>(null)

    /** The signed-in user's profile, as the country screen reads it. */
    val user get() = myUserLiveData

    /** Saves [countryId] as the signed-in user's country (SaveCountriesCoroutine), then reloads the profile. */
    fun updateCountry(countryId: Int) {
        ViewModelLauncher.launch(this) { SaveCountriesCoroutine(ViewModelLauncher.createLiveData(), this@ProfileViewModel, countryId).saveUserCountries() }
    }

    /** After the country is saved: reloads the signed-in user's profile; [onSuccess] as in refreshMyUserProfile. */
    fun clearCountries(onSuccess: (() -> Unit)?) = refreshMyUserProfile(onSuccess)

    /** After a top-up: reloads the signed-in user's profile, whose tokenBalance the wallet and settings show; [onSuccess] as in refreshMyUserProfile. */
    fun updateBalance(onSuccess: (() -> Unit)?) = refreshMyUserProfile(onSuccess)

    // Added for app/feed2/ResponseActions.kt.
    /** After a response is made public or a post published: reloads the own profile screen (its [refreshAction]). */
    val responsesRefresh = RefreshTrigger { refreshAction?.invoke() }

    class RefreshTrigger(private val refresh: () -> Unit) {
        fun trigger() = refresh()
    }

    /** [subscribeUser] under the name the cards' and the profile's follow buttons call it. */
    fun changeFollow(id: Int, follow: Boolean, invalidateList: Boolean) = subscribeUser(id, follow, invalidateList)

    /** [subscriptionsManager] and [subscribeUser] under the names the membership buy (app.membership5.MembershipLoader) calls. */
    val followStates get() = subscriptionsManager
    fun follow(id: Int, follow: Boolean, invalidateList: Boolean) = subscribeUser(id, follow, invalidateList)

    /** [subscriptionsManager] and [subscribeUser] under the names the likes list (likes.LikesContent, FollowToggleHandler) calls. */
    val followButtonsController get() = subscriptionsManager
    val followState get() = subscriptionsManager
    fun toggleFollow(id: Int, follow: Boolean, invalidateList: Boolean) = subscribeUser(id, follow, invalidateList)

    // Added for app/responses/MediaResponseFragment.kt.
    /** The profile a screen has opened (activity-scoped, so it outlives that screen until cleared with null). */
    private var selectedProfile: UserResponse? = null

    fun setSelectedProfile(profile: UserResponse?) {
        selectedProfile = profile
    }

    fun updateCommunicationTypes(data: List<CommunicationTypeAndData>): MutableLiveData<NetworkResult<Any?>>? {
        val res = MutableLiveData<NetworkResult<Any?>>(NetworkResult.Loading(null))
        ViewModelLauncher.launch(
            this,
            SaveUserContactsCostCoroutine(
                res,
                this,
                data
            )
        )
        return res
    }

    fun subscribeUser(id: Int, isSubscribing: Boolean, b: Boolean): MutableLiveData<NetworkResult<Any?>> {
        val res = ViewModelLauncher.createMutableLiveData<NetworkResult<Any?>>()
        ViewModelLauncher.launch(this, SubscribeUserJob(this, id, isSubscribing, res, b))
        return res
    }

    // Added for app/profile3 (the profile screen).
    /** The own profile's avatar URL as just uploaded (the profile screen sets it), null until then. */
    val avatarUrl = mutableStateOf<String?>(null)

    /** The profile wall's selected tab ([wallType]), as the own profile shares it. */
    val selectedFeedUnitType get() = wallType

    /** The wall pages kept per profile ([paginationDataMap]); the profile screen drops a viewed user's on leaving. */
    val paginationContainers get() = paginationDataMap

    /** The follow state of each user ([subscriptionsManager]), as the profile's follow button reads it. */
    val followManager get() = followingUseCase

    /** The signed-in user's profile ([getMyUserProfileLiveData]) for the own profile's header. */
    fun getMyResponses() = getMyUserProfileLiveData()

    /** Another user's profile ([loadUserWithCallback]) for that profile's header. */
    fun getUserResponses(id: Int, doOnAddUserToViewed: () -> Unit, isYourAccount: Boolean) =
        loadUserWithCallback(id, doOnAddUserToViewed, isYourAccount)

    /** The same two, as the requests-with-a-user screen (RequestsFragment) reads the user and the signed-in user. */
    fun getUserProfile(userId: Int, callback: () -> Unit, self: Boolean) = loadUserWithCallback(userId, callback, self)
    fun getProfileData() = getMyUserProfileLiveData()

    /** Makes the just uploaded [attachment] the signed-in user's avatar (its url as the profile's photo, [updateProfile]). */
    suspend fun updateAvatar(attachment: AttachmentResponse, result: MutableLiveData<in NetworkResult<Unit>>) =
        postResult(result, updateProfile(attachment.file.url, null, null, null, null))

    /** Loads the user [userId] (as the companion's loadUser). */
    fun loadUser(userId: Int) = ProfileViewModel.loadUser(this, userId)

    /** Reloads the signed-in user's profile ([refreshMyUserProfile]). */
    fun loadMyProfile() = refreshMyUserProfile(null)

    /**
     * These fields live for the whole process, not for one view model.
     */
    companion object {
        /** A snapshot state: screens that read it while composing (the settings' rows) follow a role change. */
        var userResponse: UserResponse? by mutableStateOf(null)
        var userId: Int? = null
        var userName: String? = null
        var analyticsSource: String? = null
        /** How the account signed up (ChoiceWayFragment's events; "email" when none was recorded). */
        var signUpMethod: String? = null

        /** The screen a profile was opened from (analyticsSource), as the profile share event names it. */
        val profileScreenId: String? get() = analyticsSource

        /** The signed-in user's id, as analytics events name it. */
        val currentUserId: Int? get() = userId

        /** The same, as the profile screen's follow and actions-sheet events name the fan. */
        val sourceId: Int? get() = userId
        val currentTab: Int? get() = userId

        /** The same, as the report screens' events name both the user and the reporter (guess). */
        val profileUserId: Int? get() = userId
        val reportTypeId: Int? get() = userId
        val currentProfileId: Int? get() = userId
        val currentProfile: Int? get() = userId

        /** The signed-in user's login (nickname), sent in the User-Login header. */
        val userLogin: String? get() = userResponse?.userInfo?.nickname

        fun loadUser(model: ProfileViewModel, userId: Int) =
            model.loadUserWithCallback(userId, { }, false)


        fun loadUserCommunications(
            model: ProfileViewModel,
            userId: Int?,
            s: String? = null,
            b: Boolean = true
        ): MutableLiveData<NetworkResult<UserResponse>> {
            val ref = ViewModelLauncher.createLiveData<NetworkResult<UserResponse>>()
            ViewModelLauncher.launch(model, ProfileLoadUserLiveDataJob(ref, model, userId, s))
            // The second job runs only when b is true and userId is non-null. The first job runs
            // even when userId is null.
            if (b) {
                if (userId != null) {
                    ViewModelLauncher.launch(model, LoadUserProfileLiveDataCoroutine(model, userId))
                }
            }
            return ref
        }
    }
}
