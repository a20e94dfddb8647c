/*
 * Adapts the generated view binding's three-argument inflate to a function object, so
 * PublishPostFragment can return it from createBindingInflater and get its toolbar, content and
 * bottom bar layout.
 */
package app.responses

import android.view.LayoutInflater
import android.view.ViewGroup
import com.quasavik.androidapp.databinding.BaseFragmentToolbarContentBottomBarBinding

object BindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> BaseFragmentToolbarContentBottomBarBinding {
    override fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): BaseFragmentToolbarContentBottomBarBinding {
        return BaseFragmentToolbarContentBottomBarBinding.inflate(inflater, container, attachToRoot)
    }
}
