package videoplay;

/** Hilt's VideoOnPlayFragment_GeneratedInjector: the fragment component injects VideoOnPlayFragment through it. */
public interface VideoOnPlayFragmentInjector {
  void injectVideoOnPlayFragment();
}
