/*
 * Hosts a Compose view in a view-binding fragment: it gives the base fragment a function that
 * inflates BaseFragmentContentBinding and, in bindViews(), sets content on that binding's
 * composeView.
 */
package app.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import basefragment.BaseFragment
import com.quasavik.androidapp.databinding.BaseFragmentContentBinding

class ContentFragment : BaseFragment<BaseFragmentContentBinding>() {

    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> BaseFragmentContentBinding =
        ContentFragmentInflater

    override fun bindViews() {
        binding.composeView.setContent {
        }
    }

    /**
     * A stateless singleton, so each createBindingInflater() call returns the same function
     * object, which passes its three arguments unchanged to BaseFragmentContentBinding.inflate.
     */
    object ContentFragmentInflater : (LayoutInflater, ViewGroup?, Boolean) -> BaseFragmentContentBinding {
        override fun invoke(
            layoutInflater: LayoutInflater,
            viewGroup: ViewGroup?,
            attachToRoot: Boolean
        ): BaseFragmentContentBinding =
            BaseFragmentContentBinding.inflate(
                layoutInflater,
                viewGroup,
                attachToRoot
            )

    }
}
