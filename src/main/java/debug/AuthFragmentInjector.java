package debug;

import app.debug.AuthFragment;

/** Hilt's AuthFragment_GeneratedInjector: the fragment component injects AuthFragment through it. */
public interface AuthFragmentInjector {
  void injectAuthFragment(AuthFragment authFragment);
}
