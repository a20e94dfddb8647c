/*
 * Abstract subclass of BaseFragment that adds no members and passes the binding type straight
 * through.
 */
package connections

import androidx.viewbinding.ViewBinding
import basefragment.BaseFragment

abstract class BaseMvvmFragment<VB : ViewBinding> : BaseFragment<VB>()
