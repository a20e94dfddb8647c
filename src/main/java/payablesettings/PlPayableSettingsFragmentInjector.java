package payablesettings;

/** Hilt's PlPayableSettingsFragment_GeneratedInjector: the fragment component injects PlPayableSettingsFragment through it. */
public interface PlPayableSettingsFragmentInjector {
  void injectPlPayableSettingsFragment();
}
