package loyalty;

/** Hilt's LoyaltyCapFragment_GeneratedInjector: the fragment component injects LoyaltyCapFragment through it. */
public interface LoyaltyCapFragmentInjector {
  void injectLoyaltyCapFragment();
}
