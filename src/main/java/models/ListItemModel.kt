package models

import android.app.ActivityManager
import android.content.Context
import com.quasavik.androidapp.App
import diagnostics.AnrDetector

/** The ANR detector's periodic check (kind 2, the only one): the app's ActivityManager to [AnrDetector.checkForAnr]. */
class ListItemModel(private val kind: Int) : Runnable {
    override fun run() {
        try {
            AnrDetector.checkForAnr(App.getInstance().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
        } catch (e: Exception) {
        }
    }
}
