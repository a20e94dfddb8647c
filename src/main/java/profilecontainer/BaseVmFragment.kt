/*
 * Abstract BaseFragment subtype for any ViewBinding type, adding no members.
 */
package profilecontainer

import androidx.viewbinding.ViewBinding
import basefragment.BaseFragment

abstract class BaseVmFragment<T : ViewBinding> : BaseFragment<T>()
