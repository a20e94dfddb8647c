/*
 * Shows a screen for adding or changing the user's phone number, split into three Compose areas:
 * toolbar, form content and a bottom button. The phone, country, error and mode states are
 * fragment fields, so the form and the button read and write the same values. The form is filled
 * from the profile view model's user data once it loads, and switches to add mode when no number
 * is stored. In change mode the button only switches to add mode; in add mode it submits the
 * number, then either shows the server error on the phone field or opens code verification with
 * the returned request id.
 */
package app.ui.bindphone

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.fragment.app.activityViewModels
import analytics.AnalyticsEvent
import app.content.Button
import app.model.CountryResponse
import app.navigation.Screen.Factory as NavTarget
import app.fragment.ScreenConfig
import app.screens.TypeScreen as ChooseCountryDestination
import app.navigation.destinations.codeVerificationDestination
import app.response.AddPhoneResponse
import app.result.errorMessage
import app.discover3.DiscoverFragment.FilterPage
import app.ui.forms2.PhoneInputContent
import app.ui.loading.observeAsState
import app.ui.singletons.StateDisplay
import app.ui.state.ActiveState
import app.resources.StringResource
import app.ui.validation.InputError
import app.ui.validation.clearError
import app.ui.validation.setError
import app.ui.validation.validateRequired
import app.auth.screen.AuthScreen as CodeVerification
import androidx.activity.p_2.j0 as debugLog
import app.feed2.navigate
import app.feed2.observeResult
import app.feed2.logEvent as sendEvents
import app.viewmodel.coroutines.addPhone
import com.quasavik.androidapp.R
import com.quasavik.androidapp.databinding.BaseFragmentToolbarContentBottomBarBinding
import com.quasavik.androidapp.ui.viewModels.ProfileViewModel
import basefragment.BaseFragment as BaseBottomBarFragment

class BindPhoneFragment : BaseBottomBarFragment<BaseFragmentToolbarContentBottomBarBinding>() {
    /**
     * Scoped to the activity, so its user data and country selection are shared with other
     * fragments of the same activity, and the chosen country is read back from countryLiveData.
     */
    private val viewModel: ProfileViewModel by activityViewModels()

    /**
     * When the arguments or the key are missing this is false, so the "do it later" option is
     * hidden by default.
     */
    private val showIWillDoItLater by lazy { arguments?.getBoolean("IsShowIWillDoItLaterTag") ?: false }

    /**
     * These states live on the fragment rather than in a composition, so the content and the
     * bottom bar, set up as separate setContent blocks, observe the same values.
     */
    private val phone = mutableStateOf("")
    private val phoneError = mutableStateOf<InputError?>(null)
    private val country = mutableStateOf<CountryResponse?>(null)
    private val countryError = mutableStateOf<InputError?>(null)
    /**
     * Starts in change mode; the content switches it to add mode when the loaded user has no
     * stored number.
     */
    private val mode = mutableStateOf(PhoneMode.CHANGE_NUMBER)

    /**
     * labelRes is the text of the bottom button for each mode.
     */
    enum class PhoneMode(val addMode: Boolean, @StringRes val labelRes: Int) {
        ADD_NUMBER(true, R.string._continue),
        CHANGE_NUMBER(false, R.string.change_number)
    }

    override fun createBindingInflater(): (
        LayoutInflater,
        ViewGroup?,
        Boolean
    ) -> BaseFragmentToolbarContentBottomBarBinding =
        BaseFragmentToolbarContentBottomBarBinding::inflate

    override fun getUiConfig(): ScreenConfig {
        return ScreenConfig(false)
    }

    override fun bindViews() {
        binding.toolbar.setContent {
            PhoneNumberScreen(fragment = this@BindPhoneFragment)
        }

        binding.content.setContent {
            // Runs its onSucceed block once the user data has loaded. For example, a stored
            // "+442071234567" with phoneCode 44 becomes "442071234567" and then "2071234567" in
            // the input.
            StateDisplay(
                state = viewModel.userLiveData.observeAsState(),
                loading = {},
                onSucceed = { user ->
                    if (viewModel.countryLiveData.value == null) {
                        // Fills in the country from the profile only when none is set yet, so a
                        // country already in countryLiveData is not overwritten by the profile's
                        // country.
                        viewModel.countryLiveData.value = user.userInfo.country
                    }

                    country.value = viewModel.countryLiveData.value

                    if (user.phone2.isNullOrBlank()) mode.value = PhoneMode.ADD_NUMBER

                    // The stored number contains the country code and "+", the input shows the rest
                    phone.value = user.phone2
                        ?.replace("+", "")
                        ?.removePrefix(country.value?.phoneCode.toString()) ?: ""

                    val rememberedMode = remember { mode }

                    PhoneInputContent(
                        state = rememberedMode,
                        phone = phone,
                        countryError = countryError,
                        phoneError = phoneError,
                        selectedCountry = country,
                        onSelectCountryClick = {
                            countryError.clearError()
                            navigate(
                                this@BindPhoneFragment,
                                NavTarget.of(ChooseCountryDestination(FilterPage.ChooseCountryFromPhoneBind))
                            )
                        },
                        showIWillDoItLater = showIWillDoItLater,
                        onIWillDoItLaterClick = { onBackPressed() }
                    )
                }
            )
        }

        binding.bottomBar.setContent {
            // Reading mode.value here means the label changes as soon as the mode changes, for
            // example to the continue text after switching to ADD_NUMBER.
            val text = StringResource.fromResId(mode.value.labelRes)
            val buttonState = remember {
                // Active only when a country is chosen and the phone is not blank; derivedStateOf
                // recomputes only when one of those two states changes, and remember keeps one
                // instance across recompositions.
                derivedStateOf { ActiveState.fromBoolean(country.value != null && phone.value.isNotBlank()) }
            }

            Button(
                text = text,
                onClick = {
                    if (it.active) {
                        // The lambda's parameter carries whether the button is active; only an
                        // active click acts on the mode.
                        when (mode.value) {
                            PhoneMode.ADD_NUMBER -> {
                                sendEvents(
                                    this@BindPhoneFragment,
                                    AnalyticsEvent.Profile.BindPhone.ContinueClick(country.value?.id)
                                )

                                // Sends the country code and the local digits joined with no "+",
                                // e.g. 44 and "2071234567" give "442071234567".
                                val result = viewModel.addPhone("${country.value?.phoneCode}${phone.value}")
                                // The first lambda handles failure and the second handles success
                                // of the addPhone result.
                                observeResult(
                                    this@BindPhoneFragment,
                                    result,
                                    false,
                                    { error ->
                                        debugLog("doOnHttpException $error")
                                        // Resets the view model's phone before showing the
                                        // server's message on the phone field.
                                        viewModel.setPhone(null)
                                        phoneError.setError(errorMessage(error))
                                        sendEvents(
                                            this@BindPhoneFragment,
                                            AnalyticsEvent.Profile.Phone.AddPhoneResult(country.value?.id, false)
                                        )
                                    },
                                    { success ->
                                        debugLog("addPhone $success")
                                        sendEvents(
                                            this@BindPhoneFragment,
                                            AnalyticsEvent.Profile.Phone.AddPhoneResult(country.value?.id, true)
                                        )
                                        // Passes the same joined number that was submitted; the
                                        // request id comes from casting the response data to
                                        // AddPhoneResponse, which throws if the data has another
                                        // type.
                                        navigate(
                                            this@BindPhoneFragment,
                                            codeVerificationDestination(
                                                CodeVerification.ScreenType.BindPhone,
                                                "${country.value?.phoneCode}${phone.value}",
                                                requestId = (success.data as AddPhoneResponse).requestId
                                            )
                                        )
                                    }
                                )
                            }
                            PhoneMode.CHANGE_NUMBER -> {
                                // rememberedMode is this same state object, so the form and the
                                // button label both switch to add mode, and the next active click
                                // submits the number.
                                mode.value = PhoneMode.ADD_NUMBER
                                debugLog("initState $mode")
                                sendEvents(
                                    this@BindPhoneFragment,
                                    AnalyticsEvent.Profile.BindPhone.ChangeNumberClick()
                                )
                            }
                        }
                    } else {
                        // An inactive click marks the missing inputs instead: the country error
                        // when no country is chosen, and the required check on the phone.
                        if (country.value == null) {
                            countryError.setError(context?.getString(R.string.bind_phone_your_country))
                        }
                        phone.validateRequired(phoneError)
                    }
                },
                state = buttonState,
                modifier = Modifier.padding(16.dp)
            )
        }
    }
}
