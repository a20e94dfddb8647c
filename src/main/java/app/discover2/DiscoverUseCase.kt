package app.discover2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import basefragment.BaseFragment

/** The base the event's participants screen (DiscoverFragment) names: BaseFragment with its binding's inflater from getBindingInflater and its views set in setupContent. */
abstract class DiscoverUseCase<VB : ViewBinding> : BaseFragment<VB>() {
    abstract fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> VB

    abstract fun setupContent()

    override fun createBindingInflater() = getBindingInflater()

    override fun bindViews() = setupContent()
}
