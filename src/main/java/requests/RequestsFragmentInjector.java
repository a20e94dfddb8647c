package requests;

/** Hilt's RequestsFragment_GeneratedInjector: the fragment component injects RequestsFragment through it. */
public interface RequestsFragmentInjector {
  void injectRequestsFragment();
}
