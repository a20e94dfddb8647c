/*
 * Player listener that calls the optional onReady callback every time playback reaches the ready
 * state; a null callback is skipped.
 */
package com.quasavik.androidapp.ui.viewModels

import com.google.android.exoplayer2.Player

class PlayerReadyListener(
    val onReady: (() -> Unit)?
) : Player.Listener {
    override fun onPlaybackStateChanged(state: Int) {
        // 3 is the player's ready state
        if (state == 3) {
            onReady?.invoke()
        }
    }
}
