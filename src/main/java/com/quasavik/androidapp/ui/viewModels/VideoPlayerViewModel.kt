/*
 * Drives one shared ExoPlayer and mirrors it in Compose state. playingVideo holds the URL last
 * passed to playVideo, or null once playback is stopped or cleared, and isSoundEnabled tracks the
 * volume. playVideo must run before the player has anything to pause or stop. Sound toggles also
 * log a click event and a result event in viewModelScope.
 */
package com.quasavik.androidapp.ui.viewModels

import analytics.AnalyticsEvent
import analytics.AnalyticsLogger as AnalyticsTracker
import android.net.Uri
import androidx.activity.p_2
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.ExoPlayer
import kotlinx.coroutines.launch
import attachment.Urls

class VideoPlayerViewModel(
    val exoPlayer: ExoPlayer,
    val analyticsTracker: AnalyticsTracker
) : BaseViewModel() {

    private val _playingVideo = mutableStateOf<String?>(null)
    val playingVideo = _playingVideo

    val isSoundEnabled = mutableStateOf(true)

    /** [isSoundEnabled] under the name the card handlers (app.feed2.ResponseActions) read. */
    val isSoundOn get() = isSoundEnabled

    /**
     * Flips the volume between 0 and 1 and records the new setting. Both logged events carry the
     * new value, so muting logs false.
     */
    fun toggleSound() {
        val soundEnabled = isSoundEnabled.value
        if (soundEnabled) {
            exoPlayer.setVolume(0.0f)
            isSoundEnabled.value = false

            viewModelScope.launch {
                analyticsTracker.logEvent2(AnalyticsEvent.ClickEvent.FileClickEvent.SoundClick(false))
                analyticsTracker.logEvent2(AnalyticsEvent.ClickEvent.ResultEvent.SoundResult(false))
            }
        } else {
            exoPlayer.setVolume(1.0f)
            isSoundEnabled.value = true

            viewModelScope.launch {
                analyticsTracker.logEvent2(AnalyticsEvent.ClickEvent.FileClickEvent.SoundClick(true))
                analyticsTracker.logEvent2(AnalyticsEvent.ClickEvent.ResultEvent.SoundResult(true))
            }
        }
    }

    /**
     * Unlike stopPlayback, this also stops the player and drops its media items, so playing again
     * needs another playVideo.
     */
    fun clearPlayingVideo() {
        p_2.j0("clearPlayingVideo")
        exoPlayer.stop()
        exoPlayer.clearMediaItems()
        _playingVideo.value = null
    }

    fun pausePlayback() {
        exoPlayer.pause()
    }

    fun stopPlayback() {
        exoPlayer.pause()
        _playingVideo.value = null
    }

    /**
     * Sets playingVideo before the player is prepared, so the UI sees the URL while it loads.
     * onReady fires through PlayerReadyListener once the player reports ready after prepare.
     */
    fun playVideo(urls: Urls, onReady: (() -> Unit)?) {
        val videoUrl = urls.getVideoUrl()
        val builder = MediaItem.Builder()
        builder.setUri(Uri.parse(videoUrl))
        val mediaItem = builder.build()

        _playingVideo.value = videoUrl
        exoPlayer.addListener(PlayerReadyListener(onReady))
        exoPlayer.setMediaItem(mediaItem)
        exoPlayer.prepare()
    }
}
