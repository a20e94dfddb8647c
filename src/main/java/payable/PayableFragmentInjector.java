package payable;

/** Hilt's PayableFragment_GeneratedInjector: the fragment component injects PayableFragment through it. */
public interface PayableFragmentInjector {
  void injectPayableFragment();
}
