package feed;

import app.feed.FeedFragment;

/** Hilt's FeedFragment_GeneratedInjector: the fragment component injects FeedFragment through it. */
public interface FeedFragmentInjector {
  void injectFeedFragment(FeedFragment feedFragment);
}
