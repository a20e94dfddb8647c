package settings;

/** Hilt's SettingsFragment_GeneratedInjector: the fragment component injects SettingsFragment through it. */
public interface SettingsFragmentInjector {
  void injectSettingsFragment();
}
