package com.quasavik.androidapp.ui.viewModels

import com.google.android.exoplayer2.w_2

/**
 * With a null onReady, every state change is ignored.
 */
class PlayerReadyListener(
    val onReady: (() -> Unit)?
) : w_2.c_2 {
    override fun J(state: Int) {
        // 3 is the player's ready state
        if (state == 3) {
            onReady?.invoke()
        }
    }
}
