/*
 * Keeps one Cicerone per bottom tab, keyed by the tab's string form. Each is created with a new
 * Router on the first request, so later calls for the same tab return that same Cicerone.
 */
package app.prefs

import androidx.activity.p_2
import app.auth.bridge.BottomTab
import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.Router
import java.util.HashMap

class CiceroneRegistry {
    private val cicerones = HashMap<String, Cicerone<Router>>()

    fun getCicerone(tab: BottomTab): Cicerone<Router> {
        p_2.j0("getCicerone:$cicerones")
        val key = tab.toString()
        return cicerones.getOrPut(key) {
            val navigator = Router()
            Cicerone.create(navigator)
        }
    }
}
