package profilesettings;

import profilesettings.ProfileSettingsFragment;

/** Hilt's ProfileSettingsFragment_GeneratedInjector: the fragment component injects ProfileSettingsFragment through it. */
public interface ProfileSettingsFragmentInjector {
  void injectProfileSettingsFragment(ProfileSettingsFragment profileSettingsFragment);
}
