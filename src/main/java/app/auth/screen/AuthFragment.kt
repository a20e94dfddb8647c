/*
 * Hosts the code-entry screen. Its lazy properties read the screen type, phone number and optional
 * password from the fragment arguments, so the arguments must be set before any of them is read.
 * bindViews fills the binding's Compose slots and sets up the PIN field. It also creates three
 * Compose states (resend mode, countdown text and error flag) and shares them with the enter-code
 * content. The errorFlag LiveData reaches the error state through PinErrorObserver. The auth view
 * model is scoped to the activity.
 */
package app.auth.screen

import android.content.Context
import android.text.InputType
import android.view.inputmethod.InputMethodManager
import androidx.compose.runtime.mutableStateOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.verification.PinEntryHandler as PinEnteredHandler
import basefragment.BaseFragment as BindingFragment
import com.quasavik.androidapp.databinding.FragmentBindPhoneEnterCodeBinding
import com.quasavik.androidapp.ui.viewModels.AuthViewModel
import kotlin.jvm.internal.FunctionAdapter

class AuthFragment : BindingFragment<FragmentBindPhoneEnterCodeBinding>() {

    val authViewModel: AuthViewModel by activityViewModels()

    /**
     * Read once from SCREEN_TYPE_TAG. A missing value, or one that is not a ScreenType, throws on
     * first access.
     */
    val screenType: ScreenType by lazy {
        val serializable = arguments?.getSerializable("SCREEN_TYPE_TAG") as? ScreenType
        serializable ?: throw Exception("type missed")
    }

    /**
     * Throws on first read if the PHONE_TAG argument is absent.
     */
    val phoneNumber: String by lazy {
        arguments?.getString("PHONE_TAG") ?: throw Exception("null phone")
    }

    /**
     * Held as a Lazy object rather than delegated, so callers read password.value, which is null
     * when there is no PASSWORD_TAG argument.
     */
    val password: Lazy<String?> = lazy {
        arguments?.getString("PASSWORD_TAG")
    }

    /**
     * Starts false. Each change is passed through PinErrorObserver, which swaps the PIN field's
     * look and sets the shared error state.
     */
    val errorFlag: MutableLiveData<Boolean> = MutableLiveData(false)

    /** The code screen's view model: the auth one. */
    val viewModel: AuthViewModel get() = authViewModel

    /** The address or number the code was sent to. */
    val emailOrPhone: String get() = phoneNumber

    /** The activity that shows the screen's banners. */
    val bannerActivity get() = mainActivity

    /** The screen's arguments, where a resent phone code's new request id is kept. */
    val bundle get() = arguments

    /** Leaves the code screen, back to where its type goes. */
    fun proceed() = ScreenExitAction(screenType, this).invoke()

    override fun createBindingInflater() = AuthScreen.EnterCodeBindingInflater

    override fun bindViews() {
        // Read into a local once, so every content block below gets the same value.
        val screenType = screenType

        binding.topBar.setContent {
            ContinueButtonContent(screenType, this@AuthFragment)()
        }

        binding.compContent.setContent {
            TitleTextContent(screenType, this@AuthFragment)()
        }

        // The resend control starts as the button, with countdown text "60". These states exist
        // only for this view binding and are passed on to the resend and timer actions.
        val resendState = mutableStateOf(ResendState.BUTTON)
        val countdownSeconds = mutableStateOf("60")
        val pinError = mutableStateOf(false)

        // Observing with viewLifecycleOwner removes the observer when the view is destroyed. It
        // also delivers changes only while the view is started.
        errorFlag.observe(
            viewLifecycleOwner,
            LiveDataObserverAdapter(
                PinErrorObserver(this, pinError)
            )
        )

        val editText = binding.smsEnterView
        // Focuses the PIN field, asks for the soft keyboard and limits input to numbers.
        editText.requestFocus()
        val imm = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(editText, 0)
        editText.inputType = InputType.TYPE_CLASS_NUMBER
        editText.setOnPinEnteredListener(PinEnteredHandler(this, screenType, editText))

        binding.enterButton.setContent {
            EnterCodeContent(resendState, countdownSeconds, this@AuthFragment, pinError)
        }

        binding.bottomContent.setContent {
            ReturnToMainButtonContent(screenType, this@AuthFragment)()
        }
    }

    /**
     * Wraps a Kotlin function as a LiveData Observer. Equality and hash follow the wrapped
     * function, so two adapters around the same function count as equal.
     */
    class LiveDataObserverAdapter(
        private val function: Function1<Any?, Unit>
    ) : Observer<Any?>, FunctionAdapter {
        override fun onChanged(value: Any?) {
            function.invoke(value)
        }

        override fun getFunctionDelegate(): Function<*> = function

        /**
         * Matches any Observer that is also a FunctionAdapter with an equal delegate, not only
         * instances of this class.
         */
        override fun equals(other: Any?): Boolean {
            return other is Observer<*> &&
                other is FunctionAdapter &&
                function == other.getFunctionDelegate()
        }

        override fun hashCode(): Int {
            return function.hashCode()
        }
    }
}
