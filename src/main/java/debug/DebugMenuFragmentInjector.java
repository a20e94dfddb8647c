package debug;

import app.debug.DebugMenuFragment;

/** Hilt's DebugMenuFragment_GeneratedInjector: the fragment component injects DebugMenuFragment through it. */
public interface DebugMenuFragmentInjector {
  void injectDebugMenuFragment(DebugMenuFragment debugMenuFragment);
}
