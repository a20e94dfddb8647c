package customrequests;

/** Hilt's CustomRequestsFragment_GeneratedInjector: the fragment component injects CustomRequestsFragment through it. */
public interface CustomRequestsFragmentInjector {
  void injectCustomRequestsFragment();
}
