package connections;

/** Hilt's ConnectionsFragment_GeneratedInjector: the fragment component injects ConnectionsFragment through it. */
public interface ConnectionsFragmentInjector {
  void injectConnectionsFragment();
}
