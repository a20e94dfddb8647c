package app.viewmodel.coroutines

import androidx.activity.p_2
import com.google.android.exoplayer2.w_2

/**
 * Слушатель состояния проигрывателя, который вызывает указанный обратный вызов,
 * когда проигрыватель переходит в состояние готовности (3)
 */
class PlaybackStateListener(private val onReady: () -> Unit) : w_2.c_2 {
    /**
     * Every state change is logged, but only state 3 calls onReady, and it fires again on each
     * re-entry.
     */
    override fun J(state: Int) {
        p_2.j0("onPlaybackStateChanged:$state")
        when (state) {
            3/** ready*/ -> {
                this.onReady.invoke()
            }
        }
        }
}
