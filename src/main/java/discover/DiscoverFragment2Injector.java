package discover;

import app.discover.DiscoverFragment2;

/** Hilt's DiscoverFragment2_GeneratedInjector: the fragment component injects DiscoverFragment2 through it. */
public interface DiscoverFragment2Injector {
  void injectDiscoverFragment2(DiscoverFragment2 discoverFragment2);
}
