package app.ui.fragments2

import androidx.viewbinding.ViewBinding
import basefragment.BaseFragment

/**
 * Base fragment for screens backed by a view binding.
 */
abstract class BaseBindingFragment<VB : ViewBinding> : BaseFragment<VB>()
