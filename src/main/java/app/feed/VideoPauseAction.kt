/*
 * Clears the currently playing video in the activity-scoped player view model.
 */
package app.feed

internal class VideoPauseAction(
  private val fragment: FeedFragment
) : () -> Unit {
  override fun invoke() {
    fragment.videoPlayerViewModel.clearPlayingVideo()
  }
}
