package raltenix;

/** Hilt's RalteNixFragment_GeneratedInjector: the fragment component injects RalteNixFragment through it. */
public interface RalteNixFragmentInjector {
  void injectRalteNixFragment();
}
