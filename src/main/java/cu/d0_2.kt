// The scrambled name the profile screen calls fragment-ktx's createViewModelLazy by.
package cu

import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

object d0_2 {
    /** createViewModelLazy(fragment, class, store, extras, factory). */
    @JvmStatic
    fun <VM : ViewModel> r(fragment: Fragment, viewModelClass: KClass<VM>, store: () -> Any, extras: () -> Any, factory: () -> Any): Lazy<VM> =
        fragment.createViewModelLazy(
            viewModelClass, { store() as ViewModelStore }, { extras() as CreationExtras }, { factory() as ViewModelProvider.Factory }
        )
}
