/*
 * Banner-click callback that calls stopPlayback on the video view model and then forwards the
 * banner type to onBannerClick. Unlike TabClickHandler, which calls pausePlayback, it calls
 * stopPlayback, and the call comes before the banner action.
 */
package app.feed.ui

import com.quasavik.androidapp.ui.viewModels.VideoPlayerViewModel
import app.banner2.BannerType

class VideoBannerClickHandler(
                                        private val videoPlayerViewModel: VideoPlayerViewModel,
                                        private val onBannerClick: (BannerType) -> Unit
                                    ) : Function1<BannerType, Unit> {
                                        override fun invoke(bannerType: BannerType) {
                                            videoPlayerViewModel.stopPlayback()
                                            onBannerClick(bannerType)
                                        }
                                    }
