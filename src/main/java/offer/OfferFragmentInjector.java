package offer;

import app.connections.OfferFragment;

/** Hilt's OfferFragment_GeneratedInjector: the fragment component injects OfferFragment through it. */
public interface OfferFragmentInjector {
  void injectOfferFragment(OfferFragment offerFragment);
}
