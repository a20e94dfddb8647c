/*
 * Groups the code screen's types with its view-binding inflater. ScreenType holds each flow's
 * title resources, bar flags and exit destination, and travels as a Serializable fragment
 * argument. ResendState switches the resend control between countdown and button.
 * EnterCodeBindingInflater builds the layout's binding by looking up each required child view in
 * turn, and it fails with the id of the first view that is missing.
 */
package app.auth.screen

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.compose.ui.platform.ComposeView
import androidx.viewbinding.ViewBindings
import com.alimuzaffar.lib.pin.PinEntryEditText
import com.quasavik.androidapp.R
import com.quasavik.androidapp.databinding.FragmentBindPhoneEnterCodeBinding
import app.auth.AuthNavigation
import app.navigation.Screen
import app.navigation.ScreenFactory
import java.io.Serializable

object AuthScreen {

    /**
     * What the entered code confirms; the code screen branches on the ordinal (0-2 emailed codes,
     * 3 the code checked with flags, 4 a phone number's texted code). [screen] is where leaving goes
     * back to, [titleText] the line naming the address or number the code went to.
     */
    enum class ScreenType(
        @StringRes val titleRes: Int,
        @StringRes val titleText: Int,
        val showTopBar: Boolean,
        val showReturnToMain: Boolean,
        val screen: Screen?,
    ) : Serializable {
        /**
         * Order matters because SendCodeAction branches on the ordinal, so reordering or inserting
         * entries changes which request is sent. ConfirmEmail is the only entry that shows the
         * return-to-main button. All five entries show the top bar and use the same two strings.
         */
        ConfirmEmail(R.string.enter_code_title, R.string.enter_code_sent_to, true, true, Screen.ScreenUtils.replaceScreen(AuthNavigation.login)),
        Register(R.string.enter_code_title, R.string.enter_code_sent_to, true, false, Screen.ScreenUtils.replaceScreen(AuthNavigation.signUp)),
        Login(R.string.enter_code_title, R.string.enter_code_sent_to, true, false, Screen.ScreenUtils.replaceScreen(AuthNavigation.login)),
        CheckCode(R.string.enter_code_title, R.string.enter_code_sent_to, true, false, Screen.ScreenUtils.replaceScreen(AuthNavigation.forgotPassword)),
        BindPhone(R.string.enter_code_title, R.string.enter_code_sent_to, true, false, Screen.ScreenUtils.replaceScreen(ScreenFactory.MAIN)),
    }

    /** The resend control: the countdown while a new code can't be asked for yet, then the button. */
    enum class ResendState { COUNTER, BUTTON }

    /**
     * Returned by AuthFragment.createBindingInflater. It takes the inflater, the parent and the
     * attach flag, and returns the complete binding.
     */
    object EnterCodeBindingInflater :
        Function3<LayoutInflater, ViewGroup?, Boolean, FragmentBindPhoneEnterCodeBinding> {
        override fun invoke(
            inflater: LayoutInflater,
            parent: ViewGroup?,
            attachToRoot: Boolean
        ): FragmentBindPhoneEnterCodeBinding {
            // Inflates without attaching, so the root is added by hand only when asked. With
            // attachToRoot true, a null parent throws at parent!!.
            val view =
                inflater.inflate(R.layout.fragment_bind_phone_enter_code, parent, false)
            if (attachToRoot) {
                parent!!.addView(view)
            }

            // Id of the view currently being looked up, reported if it is missing
            var id = R.id.bottomContent
            // Lookups run in field order, and each success moves id on to the next view. On
            // failure, id names the first view not found. For example, if compContent is absent,
            // id is still R.id.compContent when control falls through to the throw.
            val bottomContent =
                ViewBindings.findChildViewById<ComposeView>(view, R.id.bottomContent)
            if (bottomContent != null) {
                id = R.id.compContent
                val compContent =
                    ViewBindings.findChildViewById<ComposeView>(view, R.id.compContent)
                if (compContent != null) {
                    id = R.id.enterButton
                    val enterButton =
                        ViewBindings.findChildViewById<ComposeView>(view, R.id.enterButton)
                    if (enterButton != null) {
                        id = R.id.smsEnterView
                        val smsEnterView =
                            ViewBindings.findChildViewById<PinEntryEditText>(view, R.id.smsEnterView)
                        if (smsEnterView != null) {
                            id = R.id.topBar
                            val topBar =
                                ViewBindings.findChildViewById<ComposeView>(view, R.id.topBar)
                            if (topBar != null) {
                                // The cast expects the layout root to be a LinearLayoutCompat; any
                                // other root throws ClassCastException.
                                return FragmentBindPhoneEnterCodeBinding(
                                    view as LinearLayoutCompat,
                                    bottomContent,
                                    compContent,
                                    enterButton,
                                    smsEnterView,
                                    topBar
                                )
                            }
                        }
                    }
                }
            }

            // getResourceName turns the int id into its readable package:type/name form for the
            // message.
            val missingId = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }
    }
}
