/*
 * Uses double-checked locking on a volatile flag, so the component is asked only once even when
 * broadcasts arrive on several threads.
 */
package receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.quasavik.androidapp.utils.classes.broadcastReceiver.ShareReceiver
import dagger.hilt.internal.GeneratedComponentManager

/** Hilt's Hilt_ShareReceiver: on the first onReceive, injects the receiver through the application's component. */
abstract class BaseShareReceiver : BroadcastReceiver() {
    /**
     * Volatile, so a thread that reads true also sees what the injection wrote.
     */
    @Volatile
    private var injected = false
    private val injectedLock = Any()

    override fun onReceive(context: Context, intent: Intent) {
        if (!injected) {
            synchronized(injectedLock) {
                if (!injected) {
                    ((context.applicationContext as GeneratedComponentManager<*>).generatedComponent() as fs.b_2)
                        .injectShareReceiver(this as ShareReceiver)
                    // Set only after injection returns, so a failed injection is tried again on
                    // the next broadcast.
                    injected = true
                }
            }
        }
    }
}
