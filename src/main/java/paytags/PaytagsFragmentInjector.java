package paytags;

/** Hilt's PaytagsFragment_GeneratedInjector: the fragment component injects PaytagsFragment through it. */
public interface PaytagsFragmentInjector {
  void injectPaytagsFragment();
}
