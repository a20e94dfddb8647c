/*
 * Serves as the base for fragments that each show one step of an auth flow. Each subclass names
 * its step through getAuthStep. The base supplies the shared toolbar, content and bottom-bar
 * binding, and a Compose loading flag that follows the fragment's visibility.
 */
package app.auth2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.compose.runtime.mutableStateOf
import basefragment.BaseFragment
import com.quasavik.androidapp.R
import com.quasavik.androidapp.databinding.BaseFragmentToolbarContentBottomBarBinding

abstract class BaseToolbarFragment : BaseFragment<BaseFragmentToolbarContentBottomBarBinding>() {

    /**
     * Compose state that onUserVisibilityChanged keeps equal to the visibility flag. It is open,
     * so a subclass may replace the state object.
     */
    open val isLoading = mutableStateOf(false)

    abstract fun getAuthStep(): AuthStep

    /**
     * The JvmName keeps this property's getter from clashing on the JVM with the abstract
     * getAuthStep() method, which has the same signature.
     */
    @get:JvmName("authStep")
    val authStep: AuthStep get() = getAuthStep()

    // The button text resource is accepted but not kept.
    enum class AuthStep(
        @StringRes val subtitleRes: Int? = null,
        @StringRes val titleRes: Int,
        @StringRes buttonRes: Int,
    ){
        SIGN_UP(titleRes = R.string.sign_up_title, buttonRes = R.string.continue_),
        SIGN_UP_SET_PASSWORD(subtitleRes = R.string.sign_up, titleRes = R.string.sign_up_set_password_title, buttonRes = R.string.sign_up_set_password_button),
        LOG_IN(titleRes = R.string.log_in_title, buttonRes = R.string.continue_),
        FORGOT_PASSWORD(subtitleRes = R.string.forgot_password, titleRes = R.string.log_in_forgot_password_title, buttonRes = R.string.reset_password);

        // Returns titleRes unchanged.
        val titleResId: Int get() = titleRes
    }

    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> BaseFragmentToolbarContentBottomBarBinding =
        BaseFragmentToolbarContentBottomBarBinding::inflate

    override fun onUserVisibilityChanged(isVisible: Boolean) {
        // Becomes true each time the fragment turns visible and false when it is hidden.
        isLoading.value = isVisible
    }
}
