package debug;

import app.debug.ProfileFragment;

/** Hilt's ProfileFragment_GeneratedInjector: the fragment component injects ProfileFragment through it. */
public interface ProfileFragmentInjector {
  void injectProfileFragment(ProfileFragment profileFragment);
}
