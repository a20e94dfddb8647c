package app.feed2

import android.app.Activity
import android.content.Intent
import android.net.Uri
import basefragment.BaseFragment

/** LinkActionsKt's sendEmail, moved unchanged so the built screens can use it; it goes back once LinkActionsKt builds. */
fun BaseFragment<*>.sendEmail(mailTo: String = "support@service.example", title: String = "", text: String = "", activity: Activity? = null) {
    // SENDTO with a bare "mailto:" limits the chooser to email apps. The recipient travels in
    // EXTRA_EMAIL as an array instead.
    val mIntent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
        .apply {
            putExtra(Intent.EXTRA_EMAIL, arrayOf(mailTo))
            putExtra(Intent.EXTRA_SUBJECT, title)
            putExtra(Intent.EXTRA_TEXT, text)
        }
    // A passed activity launches the chooser itself, so a fragment that is not attached is not
    // needed for the launch.
    if (activity == null) {
        startActivity(Intent.createChooser(mIntent, "Email"))
    } else {
        activity.startActivity(Intent.createChooser(mIntent, "Email"))
    }
}
