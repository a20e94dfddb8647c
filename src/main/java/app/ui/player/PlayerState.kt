package app.ui.player

import androidx.compose.runtime.Composable
import com.google.android.exoplayer2.ExoPlayer
import exoplayer.AppExoPlayerData

/** The player as the card's video views take it, kept for [exoPlayer]. */
@Composable
fun rememberPlayerState(exoPlayer: ExoPlayer): AppExoPlayerData = androidx.activity.p_2.a(exoPlayer)
