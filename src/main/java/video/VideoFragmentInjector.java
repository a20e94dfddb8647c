package video;

/** Hilt's VideoFragment_GeneratedInjector: the fragment component injects VideoFragment through it. */
public interface VideoFragmentInjector {
  void injectVideoFragment();
}
