/*
 * Adapts the generated view binding's three-argument inflate to a function object, so the fragment
 * can hand it over as its binding inflater.
 */
package app.ui.changepassword

import android.view.LayoutInflater
import android.view.ViewGroup
import com.quasavik.androidapp.databinding.BaseFragmentToolbarContentBottomBarBinding

object BindingInflateFunction : (LayoutInflater, ViewGroup, Boolean) -> BaseFragmentToolbarContentBottomBarBinding {

    override fun invoke(
        p1: LayoutInflater,
        p2: ViewGroup,
        p3: Boolean
    ) =
        BaseFragmentToolbarContentBottomBarBinding.inflate(p1, p2, p3)
}
