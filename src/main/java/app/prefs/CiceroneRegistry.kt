package app.prefs

import androidx.activity.p_2
import app.auth.bridge.BottomTab
import j7.d_2
import j7.j_2
import java.util.HashMap

class CiceroneRegistry {
    private val cicerones = HashMap<String, d_2<j_2>>()

    fun getCicerone(tab: BottomTab): d_2<j_2> {
        p_2.j0("getCicerone:$cicerones")
        val key = tab.toString()
        // One instance per tab string, created on first request and reused after that.
        return cicerones.getOrPut(key) {
            val navigator = j_2()
            d_2(navigator)
        }
    }
}
