package basefragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.p_2
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import dagger.hilt.android.internal.managers.FragmentComponentManager
import com.quasavik.androidapp.ui.abstractClasses.mainActivity.MainActivity
import app.flow.getCurrentTabRouter
import com.github.terrakok.cicerone.Router
import app.fragment.ScreenConfig

/**
 * Base for view-binding screens. The binding is set in onCreateView and cleared in onDestroyView,
 * so it exists only while the view does.
 */
abstract class BaseFragment<VB : ViewBinding> : Fragment(), dagger.hilt.internal.GeneratedComponentManager<Any> {

    private var _binding: VB? = null

    private val uiConfig: ScreenConfig = ScreenConfig.DEFAULT
    open fun getUiConfig(): ScreenConfig = uiConfig

    /**
     * Only valid between onCreateView and onDestroyView, because _binding is null outside that
     * span.
     */
    val binding: VB get() = _binding as VB

    /** [binding] under the name the server-selection screen reads it by. */
    fun requireBinding(): VB = binding

    val mainActivity: MainActivity get() = activity as MainActivity
    val mainActivityOrNull: MainActivity? get() = activity as? MainActivity

    /** The host MainActivity; throws while the fragment is not attached. */
    fun requireHostActivity(): MainActivity = requireActivity() as MainActivity

    /** The host activity as the screens show banners on it (showBanner); throws while not attached. */
    fun requireBannerActivity(): MainActivity = requireHostActivity()

    /** The fragment component (FragmentInjectorImpl), as Hilt's generated fragment base holds it: its entry points give a screen Hilt's view-model factory. */
    override fun generatedComponent(): Any = FragmentComponentManager(this).generatedComponent()

    /** Hilt's view-model factory over the fragment's own (as HiltFragment's): a screen's view models, the file picker's
     *  FilesViewModel (the app's uploader) among them, keep their saved state in the screen, so each screen builds its own. */
    override val defaultViewModelProviderFactory: androidx.lifecycle.ViewModelProvider.Factory get() = jt.a_2.a(this, super.defaultViewModelProviderFactory)

    /**
     * Hilt's generated fragment base: once attached, the fragment component (FragmentInjectorImpl) injects the
     * screen's fields through its inject<Screen> method.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val component = FragmentComponentManager(this).generatedComponent()
        component.javaClass.methods.firstOrNull {
            it.name == "inject${javaClass.simpleName}" && it.parameterTypes.singleOrNull()?.isInstance(this) == true
        }?.invoke(component, this)
    }

    /**
     * onCreateView always passes false as the third argument, so the inflated view is not attached
     * to the container here.
     */
    abstract fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> VB

    abstract fun bindViews()

    /**
     * Final, so subclasses set up their views in bindViews and pick window flags through
     * getUiConfig.
     */
    final override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        p_2.j0("BaseFragment onCreateView :$isHidden")
        _binding = createBindingInflater()(inflater, container, false)

        // The window flags are rewritten each time a view is created, so a screen never keeps
        // flags left behind by the previous screen.
        with(getUiConfig()) {
            if (showBottomNavigationBar) {
                // Zero clears every system UI flag, so the navigation bar shows again.
                mainActivity?.window?.decorView?.systemUiVisibility = 0
            } else {
                mainActivity?.window?.decorView?.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            }

            if (isTransparentStatusBar) {
                activity?.window?.addFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS or WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
                )
            } else {
                activity?.window?.clearFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS or WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
                )
            }
        }
        p_2.t(this)
        // Runs after _binding is assigned and the window is configured, so bindViews can read
        // binding.
        bindViews()
        return requireNotNull(_binding).root
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        p_2.j0("BaseFragment onViewCreated:$isHidden")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        p_2.j0("BaseFragment onDestroyView:${this}")
        // Called before _binding is cleared, so onViewDestroyed can still read binding.
        onViewDestroyed()
        _binding = null
    }

    override fun onPause() {
        super.onPause()
        p_2.j0("BaseFragment onPause:$isHidden")
    }

    /**
     * Final, so subclasses get resume callbacks through onScreenResumed.
     */
    final override fun onResume() {
        super.onResume()
        p_2.j0("BaseFragment onResume:$isHidden")
        onScreenResumed()
    }

    /**
     * By default, back goes through the router of the current tab in MainActivity.
     */
    open fun handleBackPress() {
        p_2.j0("BaseFragment onBackPressed:${this}")
        (mainActivity.getCurrentTabRouter().router as Router).exit()
    }

    /** Leaves this screen as the back button does. */
    fun navigateBack() = handleBackPress()

    /** The same, under the name most screens call it by. */
    open fun onBackPressed() = handleBackPress()

    open fun onViewDestroyed() {

    }

    open fun onKeyboardVisibilityChange(isVisible: Boolean) {

    }

    open fun onUserVisibilityChanged(visible: Boolean) {

    }

    open fun onScreenResumed() {

    }

}
