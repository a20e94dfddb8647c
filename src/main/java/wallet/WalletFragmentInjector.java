package wallet;

/** Hilt's WalletFragment_GeneratedInjector: the fragment component injects WalletFragment through it. */
public interface WalletFragmentInjector {
  void injectWalletFragment();
}
