package logout;

/** Hilt's LogoutDialogFragment_GeneratedInjector: the fragment component injects LogoutDialogFragment through it. */
public interface LogoutDialogFragmentInjector {
  void injectLogoutDialogFragment();
}
