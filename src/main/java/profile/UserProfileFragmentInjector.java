package profile;

import profile.UserProfileFragment;

/** Hilt's UserProfileFragment_GeneratedInjector: the fragment component injects UserProfileFragment through it. */
public interface UserProfileFragmentInjector {
  void injectUserProfileFragment(UserProfileFragment userProfileFragment);
}
