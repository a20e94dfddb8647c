/*
 * Shows the social media accounts screen and handles linking and unlinking accounts. The content
 * lists active networks against the shared user data. Networks with automatic verification are
 * activated directly through ActivationResultHandler. Networks with code verification request a
 * code, show it in a bottom sheet with a link to open, and record the network in
 * socialNetworkToBind. When the screen resumes, it reloads the user data, and once that network
 * appears among the user's entries it dismisses the sheet, clears the pending network, posts a
 * linked event and shows a banner.
 */
package app.profile.social

import analytics.AnalyticsEvent.ClickEvent
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.activityViewModels
import app.feed2.copyTextToClipboard
import app.feed2.observeLiveData
import app.feed2.openLink
import app.feed2.postActionsToActivity
import app.feed2.showBottomSheetSafely
import app.result.NetworkResult
import app.share.SocialNetworkType
import app.social.ActiveSocialNetwork
import app.social.CreateVerificationCodeResponse
import com.quasavik.androidapp.api.model.pagination.PaginationItemsResponse
import app.social.VerificationType
import app.toolbar.ToolbarFactory
import app.fragment.ScreenConfig
import app.ui.loading.observeAsState
import app.viewmodel.ViewModelLauncher
import app.viewmodel.coroutines.LoadActiveSocialNetworksJob
import app.viewmodel.coroutines.SocialBindCodeCoroutine
import app.viewmodel.coroutines.UnbindSocialNetworkJob
import bottomsheet.ComposeBottomSheet
import bottomsheet.SheetItem
import com.quasavik.androidapp.R
import com.quasavik.androidapp.databinding.BaseFragmentToolbarContentBinding
import com.quasavik.androidapp.ui.viewModels.ProfileViewModel
import timber.log.Timber

class SocialNetworksFragment : BaseBindingFragment<BaseFragmentToolbarContentBinding>() {

    /**
     * Scoped to the activity, so this fragment shares one ProfileViewModel instance with the host
     * activity and the other fragments in it.
     */
    private val viewModel by activityViewModels<ProfileViewModel>()

    /**
     * Non-null only between a code request and the resume that finds the network in the user's
     * entries; while set, each resume re-checks the user data.
     */
    var socialNetworkToBind: SocialNetworkType? = null

	override fun getBindingInflater(): Inflater<BaseFragmentToolbarContentBinding> = BaseFragmentToolbarContentBinding::inflate

    /**
     * The toolbar built in setupContentViews supplies its own back action through navigateBack.
     */
    override fun getToolbarConfig(): ScreenConfig = ScreenConfig(
        hasBackArrowOnToolbar = false,
    )

    override fun setupContentViews() {
        // The same call precedes reading the user data in onFragmentResume.
        viewModel.setValue(null)
        binding.toolbar.setContent { ToolbarFactory.showSimpleToolbar({ navigateBack() }, stringResource(R.string.profile_settings_social_media_accounts)) }

        binding.content.setContent {
            // Loads the active social networks into a fresh live data on every composition
            val networksLiveData = ViewModelLauncher.createLiveData<NetworkResult<PaginationItemsResponse<ActiveSocialNetwork>>>()
            // The job writes its result into networksLiveData, and observeAsState below turns that
            // into Compose state for the list.
            ViewModelLauncher.launch(viewModel, LoadActiveSocialNetworksJob(networksLiveData, viewModel, null))
            // onBind opens the profile URL only when it is non-empty. onBindSocialNetworkClick
            // branches on the verification type. onClick unlinks the network and posts a result
            // event: false from the error handler, true from the success handler.
            SocialNetworksContent(
                activeSocialNetworks = networksLiveData.observeAsState(),
                userData = viewModel.getUserResponse().observeAsState(),
                onBind = { socialNetwork, response ->
                    val url: String? = response.getProfileUrl()
                    if (url != null && url.isNotEmpty()) openLink(response.getProfileUrl(), false)
                },
                onBindSocialNetworkClick = { socialNetworkType, typeVerification, url ->
                    postActionsToActivity(ClickEvent.SocialNetworkEvents.Link(socialNetworkType.key))
                    when (typeVerification) {
                        // No code step here; the activation result goes to
                        // ActivationResultHandler, which receives this fragment and the network
                        // type.
                        VerificationType.AUTO -> {
                            observeLiveData(
                                viewModel.activateNetwork(socialNetworkType),
                                handler = ActivationResultHandler(this@SocialNetworksFragment, socialNetworkType),
                            )
                        }
                        VerificationType.CODE -> {
                            // Recorded before the code is requested, so a later resume (after the
                            // user returns from the opened link) knows which network to look for.
                            socialNetworkToBind = socialNetworkType
                            val codeLiveData = ViewModelLauncher.createLiveData<NetworkResult<CreateVerificationCodeResponse>>()
                            ViewModelLauncher.launch(viewModel, SocialBindCodeCoroutine(codeLiveData, viewModel, socialNetworkType, null))
                            // When the code arrives, a sheet is built offering to copy it and to
                            // open a link. The sheet is kept in bottomSheet so that
                            // onFragmentResume can close it.
                            observeLiveData(codeLiveData,
                                handler = {
                                    val code = it.data.getCode()
                                    val sheet = ComposeBottomSheet(
                                        SheetItem.ItemListSheet(
                                            network = socialNetworkType,
                                            code = code,
                                            copyCode = { copyTextToClipboard(label = "Code", text = it, "Copied") },
                                            continueClick = {
                                                // Falls back to the network's own link when no bot URL was given
                                                val staticUrl = socialNetworkType.url

                                                if (url.isBlank() && !staticUrl.isNullOrEmpty()) {
                                                    // Example: a blank url with a non-empty staticUrl
                                                    // opens staticUrl, while any non-blank url is opened
                                                    // as given.
                                                    openLink(staticUrl, false)
                                                } else {
                                                    openLink(url, false)
                                                }
                                            }
                                        ),
                                        null,
                                    )
                                    bottomSheet = sheet
                                    showBottomSheetSafely(sheet)
                                }
                            )
                        }
                        // A network of a verification type the app does not know.
                        null -> Unit
                    }
                },
                onClick = { type ->
                    postActionsToActivity(ClickEvent.SocialNetworkEvents.Bind(type.key))
                    val resultLiveData = ViewModelLauncher.createResultLiveData<NetworkResult<*>>()
                    ViewModelLauncher.launch(viewModel, UnbindSocialNetworkJob(resultLiveData, viewModel, type, null))
                    observeLiveData(resultLiveData,
                        errorHandler = {
                            postActionsToActivity(ClickEvent.SocialAccountEvents.LinkResultEvent(type.key, false))
                        },
                        handler = {
                            postActionsToActivity(ClickEvent.SocialAccountEvents.LinkResultEvent(type.key, true))
                        },
                    )
                },
            )
        }
    }

    /**
     * Holds the last code sheet shown; it is dismissed once linking is confirmed on resume.
     */
    private var bottomSheet: ComposeBottomSheet? = null

    /**
     * Each resume while a code link is pending reads the user data again to see whether the
     * network is now linked.
     */
    override fun onFragmentResume() {
        Timber.d("SocialNetworksFragment onResume socialNetworkToBind:$socialNetworkToBind")
        if (socialNetworkToBind != null) {
            viewModel.setValue(null)
            observeLiveData(
                viewModel.getUserResponse(),
                handler = {
                    val response = it.data

                    val codeValidated = response.socialNetworkEntries.firstOrNull {
                        // Entries are pairs whose first value is the network type, compared with
                        // the pending one.
                        it.first == socialNetworkToBind
                    }

                    if (codeValidated != null) {
                        // Safe-call, so nothing happens when no sheet was stored.
                        bottomSheet?.dismiss()

                        // The key is read before the field is cleared on the next line; orEmpty
                        // gives "" if the field is null by then.
                        val boundKey = socialNetworkToBind?.key.orEmpty()
                        // Clearing it stops later resumes from repeating the check, the linked
                        // event and the banner.
                        socialNetworkToBind = null
                        navigateToAccount(boundKey, true)
                        // If the fragment has no context, the string is null.
                        bannerActivity.showTextBanner(context?.getString(R.string.Social_account_successfully_linked))
                    }
                },
            )
        }
    }

    /**
     * Only posts a LinkedEvent with the account key and status to the activity; no screen change
     * happens in this method.
     */
    fun navigateToAccount(accountType: String, status: Boolean) {
        postActionsToActivity(ClickEvent.SocialAccountEvents.LinkedEvent(accountType, status))
    }

    companion object {
        /** [navigateToAccount] in the form the activation result (ActivationResultHandler) calls it: the screen first. */
        fun navigateToAccount(owner: SocialNetworksFragment, accountType: String, status: Boolean) = owner.navigateToAccount(accountType, status)
    }
}
