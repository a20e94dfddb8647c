package app.feed2

import android.content.Intent
import android.util.Patterns
import androidx.activity.p_2
import androidx.core.net.toUri
import app.bottomsheet.BottomSheetFragment
import app.bottomsheet.DialogFrame
import basefragment.BaseFragment
import cu.k_2

fun BaseFragment<*>.openLink(link : String, confirmExternal : Boolean = true){
    // The keyboard is hidden before every branch, email included, as before every navigation; skipped when no
    // main activity is available.
    mainActivityOrNull?.getUiHelper()?.hideKeyboard()
    p_2.j0("openLinkInBrowser:$link")

        // Email addresses are checked first, so a bare address always opens the mail composer and
        // never the browser or the confirmation dialog.
        if (Patterns.EMAIL_ADDRESS.matcher(link).matches()) {
        sendEmail(link)
    } else if (!link.contains("service.example") && confirmExternal){
        // Links outside the own domain are confirmed in a dialog before opening
        val params = DialogFrame.OpenLinkDialogFrame(link) {startLinkIntent(link)}
        showBottomSheetSafely(BottomSheetFragment(params))
    }else{
        startLinkIntent(link)
    }
}

fun BaseFragment<*>.startLinkIntent(url: String) {
    try {
        // wa.me links keep their case, all others are lowercased
        val finalURL = k_2.j(url)
            .let { if (it.contains("wa.me")) it else it.lowercase() }
            .toUri()
        p_2.j0("startIntentForOpenLink:$finalURL")
        startActivity(Intent(Intent.ACTION_VIEW, finalURL))
    } catch (e: Exception) {
        p_2.j0("startIntentForOpenLink:$e")
        p_2.i0(e)
        mainActivity.showBanner(3)
    }
}
