package app.viewmodel.coroutines

import androidx.activity.p_2
import com.google.android.exoplayer2.Player

/**
 * Слушатель состояния проигрывателя, который вызывает указанный обратный вызов,
 * когда проигрыватель переходит в состояние готовности (3)
 */
class PlaybackStateListener(private val onReady: () -> Unit) : Player.Listener {
    /**
     * Every state change is logged, but only state 3 calls onReady, and it fires again on each
     * re-entry.
     */
    override fun onPlaybackStateChanged(state: Int) {
        p_2.j0("onPlaybackStateChanged:$state")
        when (state) {
            3/** ready*/ -> {
                this.onReady.invoke()
            }
        }
        }
}
