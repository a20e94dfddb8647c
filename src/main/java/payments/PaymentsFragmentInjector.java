package payments;

/** Hilt's PaymentsFragment_GeneratedInjector: the fragment component injects PaymentsFragment through it. */
public interface PaymentsFragmentInjector {
  void injectPaymentsFragment();
}
