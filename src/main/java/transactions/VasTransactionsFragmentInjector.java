package transactions;

/** Hilt's VasTransactionsFragment_GeneratedInjector: the fragment component injects VasTransactionsFragment through it. */
public interface VasTransactionsFragmentInjector {
  void injectVasTransactionsFragment();
}
