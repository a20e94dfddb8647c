package transactions;

/** Hilt's VasTransactionListFragment_GeneratedInjector: the fragment component injects VasTransactionListFragment through it. */
public interface VasTransactionListFragmentInjector {
  void injectVasTransactionListFragment();
}
