/*
 * Base activity that inflates the main layout itself and shows top banners over it. Subclasses
 * cannot override the lifecycle methods. Instead they get initViews once the content view is set,
 * plus the onActivityStopped and onActivityDestroyed hooks. showBanner drives one shared
 * BannerController: it dismisses a banner still on screen, inflates a fresh banner view and fills
 * it from BannerStyle for the given style. It then posts the show and a timed dismiss.
 * showTextBanner, showInfoBanner and the companion's showDefaultBanner only pick a style and text
 * for it.
 */
package app.fragment

import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings

import app.discover.BannerStyle
import com.quasavik.androidapp.R
import com.quasavik.androidapp.databinding.ActivityMainBinding
import com.quasavik.androidapp.ui.abstractClasses.mainActivity.MainActivity
import com.quasavik.androidapp.ui.managers.toasts.BannerController
import com.quasavik.androidapp.ui.managers.toasts.BannerDismissRunnable
import com.quasavik.androidapp.ui.managers.toasts.BannerShowRunnable

abstract class BaseBannerActivity : AppCompatActivity(){
    companion object{
        const val STYLE_DEFAULT = 0
        /**
         * Style 1 with no text, so the subtitle falls back to BannerStyle.subtitle(1).
         */
        fun MainActivity.showDefaultBanner() = showBanner(1, null)

        /** showDefaultBanner in the form callers outside an activity call it: the activity given. */
        @JvmName("showDefaultBannerOn")
        fun showDefaultBanner(activity: MainActivity) = activity.showDefaultBanner()
    }
    /**
     * Set in onCreate and cleared in onDestroy; showBanner casts it to non-null, so it may only be
     * called in between.
     */
    private var binding:ActivityMainBinding? = null

    /**
     * The binding exists and is the content view before initViews runs, so subclasses may reach
     * the layout there.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        initViews()
    }
    /**
     * The binding is dropped before the subclass hook runs.
     */
    final override fun onDestroy() {
        super.onDestroy()
        binding = null
        onActivityDestroyed()
    }

    protected open fun onActivityDestroyed(){}

    final override fun onStop() {
        super.onStop()
        onActivityStopped()
    }

    protected open fun onActivityStopped(){}

    abstract fun initViews()


    /**
     * style picks colour, icon, title and default subtitle from BannerStyle; a null text uses that
     * default subtitle. Throws when the banner layout lacks one of the four views it fills.
     */
    fun showBanner(
        style:Int,
        text: String? = null
    ) {
        androidx.activity.p_2.j0("showBanner style:${BannerStyle.styleName(style)},text:$text")
        val mainBinding = binding as ActivityMainBinding
        // Reuse the controller, closing a banner that is still on screen
        val current = BannerController.instance
        // The first call creates the controller. A failed dismiss of the old banner is only
        // logged, so the new banner still goes up.
        if (current == null) {
            BannerController.instance = BannerController()
        } else if (current.isShowing) {
            try {
                current.popupWindow.dismiss()
                current.isShowing = false
            } catch (e: Exception) {
                Log.e(current.tag, e.toString())
            }
        }
        val controller = BannerController.instance
        controller.parentView = mainBinding.root
        controller.activity = this
        // A new banner view is inflated on every call and replaces the controller's previous view.
        val bannerView = (baseContext.getSystemService("layout_inflater") as LayoutInflater)
            .inflate(R.layout.top_banner, null)
        controller.view = bannerView
        val cancelLayout: RelativeLayout = bannerView.findViewById(R.id.rlCancel)
        // duration starts at 0, which would post no dismiss, and is set to 3000 below once every
        // view is found.
        BannerController.instance.duration = 0
        BannerController.instance.gravity = 48
        val bannerRoot: View = BannerController.getInstance().view
        // missingId always holds the id of the view being looked up, so on failure it names the
        // first one absent. For example, if container and image are found but subTitle is null,
        // the error reports R.id.subTitle.
        var missingId = R.id.container
        val container = ViewBindings.findChildViewById<LinearLayoutCompat>(bannerRoot, R.id.container)
        if (container != null) {
            missingId = R.id.image
            val image = ViewBindings.findChildViewById<AppCompatImageView>(bannerRoot, R.id.image)
            if (image != null) {
                missingId = R.id.subTitle
                val subTitle = ViewBindings.findChildViewById<TextView>(bannerRoot, R.id.subTitle)
                if (subTitle != null) {
                    missingId = R.id.title
                    val title = ViewBindings.findChildViewById<TextView>(bannerRoot, R.id.title)
                    if (title != null) {
                        val bannerLayout = bannerRoot as FrameLayout
                        val colorRes = BannerStyle.colorRes(style)
                        container.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(this, colorRes))
                        image.setImageResource(BannerStyle.iconRes(style))
                        title.setText(BannerStyle.titleRes(style))
                        subTitle.text = text ?: BannerStyle.subtitle(style)
                        // Animation style and duration are set before the window is built, since
                        // they are read right after.
                        BannerController.getInstance().animationStyle = R.style.topAnimation
                        BannerController.getInstance().duration = 3_000
                        val shown = BannerController.getInstance()
                        if (shown.activity != null) {
                            shown.isShowing = true
                            // The window is not focusable (last argument false), and it gets an
                            // animation only when one is set.
                            val window = PopupWindow(shown.view, -1, -2, false)
                            shown.popupWindow = window
                            val animationStyle = shown.animationStyle
                            if (animationStyle != null) {
                                window.animationStyle = animationStyle
                            }
                            // Showing runs later from the parent view's message queue, after this
                            // call returns.
                            shown.parentView.post(BannerShowRunnable(shown))
                            val duration = shown.duration
                            // With duration 3000 the dismiss runs about 3 s after this call; a
                            // duration of 0 or less would leave the banner up.
                            if (duration > 0) {
                                Handler().postDelayed(BannerDismissRunnable(shown), duration.toLong())
                            }
                        }
                        return
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message carries the resource name of
        // missingId.
        val resourceName = bannerRoot.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }


    /**
     * Style 3 with the given text; a null text uses that style's default subtitle.
     */
    fun showTextBanner(text:String?) {
        showBanner(
            style = 3,
            text = text)
    }

    /**
     * Same style 1 as showDefaultBanner, but with caller text.
     */
    fun showInfoBanner(text:String?) {
        showBanner(
            style = 1,
            text = text
        )
    }
}
