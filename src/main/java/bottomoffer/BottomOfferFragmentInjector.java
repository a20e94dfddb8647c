package bottomoffer;

/** Hilt's BottomOfferFragment_GeneratedInjector: the fragment component injects BottomOfferFragment through it. */
public interface BottomOfferFragmentInjector {
  void injectBottomOfferFragment();
}
