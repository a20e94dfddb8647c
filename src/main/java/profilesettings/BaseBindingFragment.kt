package profilesettings

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import basefragment.BaseFragment

/**
 * Fixes the binding type for subclasses; the class adds nothing to BaseFragment.
 */
abstract class BaseBindingFragment<VB : ViewBinding> :
    BaseFragment<VB>() {
    /** The binding's inflate in the property form a subclass may override (membership4.MembershipFragment) instead of [createBindingInflater]. */
    open val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> VB get() = throw UnsupportedOperationException("bindingInflater")
    override fun createBindingInflater() = bindingInflater
}
