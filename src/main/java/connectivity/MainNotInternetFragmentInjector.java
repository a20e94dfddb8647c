package connectivity;

/** Hilt's MainNotInternetFragment_GeneratedInjector: the fragment component injects MainNotInternetFragment through it. */
public interface MainNotInternetFragmentInjector {
  void injectMainNotInternetFragment();
}
