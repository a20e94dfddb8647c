/*
 * Collects the flow in the activity's lifecycleScope and hands each value to callback only while
 * the activity is at least STARTED. flowWithLifecycle stops upstream collection below STARTED and
 * restarts it when the activity starts again.
 */
package app.ui.loading

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

fun <T> Flow<T>.collectWhenStarted(
    activity: AppCompatActivity,
    callback: (value: T) -> Unit
) {
    activity.lifecycleScope.launch {
        flowWithLifecycle(activity.lifecycle, Lifecycle.State.STARTED)
            .onEach {
                callback(it)
            }
            .collect()
    }
}
