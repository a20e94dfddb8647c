package splash;

import ui.splash.SplashFragment;

/** Hilt's SplashFragment_GeneratedInjector: the fragment component injects SplashFragment through it. */
public interface SplashFragmentInjector {
  void injectSplashFragment(SplashFragment splashFragment);
}
