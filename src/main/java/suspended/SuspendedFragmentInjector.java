package suspended;

import app.ui.suspended.SuspendedFragment;

/** Hilt's SuspendedFragment_GeneratedInjector: the fragment component injects SuspendedFragment through it. */
public interface SuspendedFragmentInjector {
  void injectSuspendedFragment(SuspendedFragment suspendedFragment);
}
