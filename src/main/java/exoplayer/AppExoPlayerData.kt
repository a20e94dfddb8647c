/*
 * Wraps a single ExoPlayer in a data class, so equality compares that player.
 */
package exoplayer

import com.google.android.exoplayer2.ExoPlayer

data class AppExoPlayerData(
    val exoPlayer: ExoPlayer,
)
