package install;

/** Hilt's InstallBottomFragment_GeneratedInjector: the fragment component injects InstallBottomFragment through it. */
public interface InstallBottomFragmentInjector {
  void injectInstallBottomFragment();
}
