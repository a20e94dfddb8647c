/*
 * Tab-click callback that calls pausePlayback on the video view model, then passes the tab to
 * onTabClick. Because of this order, playback is paused before the tab handler runs.
 */
package app.feed.ui

import com.quasavik.androidapp.ui.viewModels.VideoPlayerViewModel
import app.feed.FeedTab

class TabClickHandler(
                                    private val videoPlayerViewModel: VideoPlayerViewModel,
                                    private val onTabClick: (FeedTab) -> Unit
                                ) : Function1<FeedTab, Unit> {
                                    override fun invoke(tabData: FeedTab) {
                                        videoPlayerViewModel.pausePlayback()
                                        onTabClick(tabData)
                                    }
                                }
