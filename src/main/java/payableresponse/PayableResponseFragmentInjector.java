package payableresponse;

/** Hilt's PayableResponseFragment_GeneratedInjector: the fragment component injects PayableResponseFragment through it. */
public interface PayableResponseFragmentInjector {
  void injectPayableResponseFragment();
}
