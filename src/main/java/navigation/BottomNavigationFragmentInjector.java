package navigation;

import app.auth.bridge.BottomNavigationFragment;

/** Hilt's BottomNavigationFragment_GeneratedInjector: the fragment component injects BottomNavigationFragment through it. */
public interface BottomNavigationFragmentInjector {
  void injectBottomNavigationFragment(BottomNavigationFragment bottomNavigationFragment);
}
