package profilesettings

import androidx.viewbinding.ViewBinding
import basefragment.BaseFragment

/**
 * Fixes the binding type for subclasses; the class adds nothing to BaseFragment.
 */
abstract class BaseBindingFragment<VB : ViewBinding> :
    BaseFragment<VB>()
